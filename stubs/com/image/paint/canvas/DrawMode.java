// Stand-in for the image painter's DrawMode, written from this project's callers.
package com.image.paint.canvas;

/** How a painted pixel combines with the one in the canvas. */
public enum DrawMode {
    /** The painted colour replaces the pixel. */
    SET
}
