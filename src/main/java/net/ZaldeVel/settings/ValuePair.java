package net.ZaldeVel.settings;

/**
 * The window layout: a width/height pair and the windowed one kept while fullscreen (getWindowedWidth,
 * getWindowedHeight), built from an array of at least four ints: width, height, minimum width, minimum height.
 */
public final class ValuePair {
    private int windowedWidth;
    private int windowedHeight;
    private int defaultWidth;
    private int defaultHeight;
    private int minWidth;
    private int minHeight;
    private boolean fullscreen;

    public ValuePair(int[] values) {
        this.windowedWidth = values[0];
        this.windowedHeight = values[1];
        this.defaultWidth = values[0];
        this.defaultHeight = values[1];

        this.minWidth = values[2];
        this.minHeight = values[3];
    }

    public final int getHeight() {
        return this.defaultHeight;
    }

    public final int getCurrentHeight() {
        return this.windowedHeight;
    }

    public final boolean isFullscreen() {
        return this.fullscreen;
    }

    public final int getWidth() {
        return this.defaultWidth;
    }

    public final int getCurrentWidth() {
        return this.windowedWidth;
    }

    /**
     * Writes windowed width, windowed height, minimum width and minimum height, for example
     * "800,600,320,200". The defaults are not included.
     */
    public final String toString2() {
        return new StringBuilder(String.valueOf(this.windowedWidth)).append(",").append(this.windowedHeight).append(",").append(this.minWidth).append(",").append(this.minHeight).toString();
    }

    /**
     * Always updates the default, and updates the windowed value only when fullscreen is false. The
     * fullscreen flag is shared with setHeight, so the later call decides it.
     */
    public final void setWidth(int width, boolean fullscreen) {
        this.defaultWidth = width;
        if (!fullscreen) {
            this.windowedWidth = width;
        }
        this.fullscreen = fullscreen;
    }

    public final void setHeight(int height, boolean fullscreen) {
        this.defaultHeight = height;
        if (!fullscreen) {
            this.windowedHeight = height;
        }
        this.fullscreen = fullscreen;
    }

    public final int getWindowedWidth() {
        return this.windowedWidth;
    }

    public final int getWindowedHeight() {
        return this.windowedHeight;
    }
}
