// Stand-in for the image painter's Canvas, written from this project's callers.
package com.image.paint.canvas;

import com.jme3.math.ColorRGBA;
import com.jme3.texture.Image;
import com.jme3.texture.image.ColorSpace;
import com.jme3.texture.image.ImageRaster;
import com.jme3.util.BufferUtils;
import java.nio.ByteBuffer;

/**
 * A width x height pixel image that rectangles and lines are painted into; toImage() gives a jME
 * image of the current pixels. Coordinates are pixels, x to the right, y as stored (row 0 first).
 */
public class Canvas {

    private final Image image;
    private final ImageRaster raster;
    private final int width;
    private final int height;

    public Canvas(Image.Format format, int width, int height) {
        this.width = width;
        this.height = height;
        ByteBuffer data = BufferUtils.createByteBuffer(width * height * format.getBitsPerPixel() / 8);
        this.image = new Image(format, width, height, data, ColorSpace.Linear);
        this.raster = ImageRaster.create(this.image);
    }

    /** Paints the pixels x..x+w-1, y..y+h-1; parts outside the canvas are left out. */
    public void fillRect(int x, int y, int w, int h, ColorRGBA color, DrawMode mode) {
        for (int j = Math.max(0, y); j < Math.min(this.height, y + h); j++) {
            for (int i = Math.max(0, x); i < Math.min(this.width, x + w); i++) {
                this.raster.setPixel(i, j, color);
            }
        }
    }

    /** Paints a line from (x1,y1) to (x2,y2), both ends included, lineWidth pixels thick. */
    public void drawLine(int x1, int y1, int x2, int y2, int lineWidth, ColorRGBA color, DrawMode mode) {
        int dx = Math.abs(x2 - x1);
        int dy = -Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1;
        int sy = y1 < y2 ? 1 : -1;
        int err = dx + dy;
        int offset = (lineWidth - 1) / 2;
        int x = x1;
        int y = y1;
        while (true) {
            this.fillRect(x - offset, y - offset, Math.max(1, lineWidth), Math.max(1, lineWidth), color, mode);
            if (x == x2 && y == y2) {
                break;
            }
            int e2 = 2 * err;
            if (e2 >= dy) {
                err += dy;
                x += sx;
            }
            if (e2 <= dx) {
                err += dx;
                y += sy;
            }
        }
    }

    /** A new image holding a copy of the current pixels. */
    public Image toImage() {
        ByteBuffer source = this.image.getData(0);
        ByteBuffer copy = BufferUtils.createByteBuffer(source.capacity());
        source.rewind();
        copy.put(source);
        source.rewind();
        copy.flip();
        return new Image(this.image.getFormat(), this.width, this.height, copy, ColorSpace.Linear);
    }
}
