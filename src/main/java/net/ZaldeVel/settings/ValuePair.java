package net.ZaldeVel.settings;

/**
 * The window layout: a width/height pair and the windowed one kept while fullscreen (getWindowedWidth,
 * getWindowedHeight), built from an array of at least four ints: width, height, minimum width, minimum height.
 */
public final class ValuePair {
    private int currentWidth;
    private int currentHeight;
    private int defaultWidth;
    private int defaultHeight;
    private int minWidth;
    private int minHeight;
    private boolean changed;

    public ValuePair(int[] values) {
        this.currentWidth = values[0];
        this.currentHeight = values[1];
        this.defaultWidth = values[0];
        this.defaultHeight = values[1];

        this.minWidth = values[2];
        this.minHeight = values[3];
    }

    public final int getHeight() {
        return this.defaultHeight;
    }

    public final int getCurrentHeight() {
        return this.currentHeight;
    }

    public final boolean isFullscreen() {
        return this.changed;
    }

    public final int getWidth() {
        return this.defaultWidth;
    }

    public final int getCurrentWidth() {
        return this.currentWidth;
    }

    /**
     * Writes current width, current height, minimum width and minimum height, for example
     * "800,600,320,200". The defaults are not included.
     */
    public final String toString2() {
        return new StringBuilder(String.valueOf(this.currentWidth)).append(",").append(this.currentHeight).append(",").append(this.minWidth).append(",").append(this.minHeight).toString();
    }

    /**
     * Always updates the default, and updates the current value only when changed is false. The
     * changed flag is shared with setHeight, so the later call decides it.
     */
    public final void setWidth(int width, boolean changed) {
        this.defaultWidth = width;
        if (!changed) {
            this.currentWidth = width;
        }
        this.changed = changed;
    }

    public final void setHeight(int height, boolean changed) {
        this.defaultHeight = height;
        if (!changed) {
            this.currentHeight = height;
        }
        this.changed = changed;
    }

    public final int getWindowedWidth() {
        return this.currentWidth;
    }

    public final int getWindowedHeight() {
        return this.currentHeight;
    }
}
