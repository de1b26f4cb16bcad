/*
 * Text styled helixtext that shows the zoomMinDefaultAngle string, found by walking the parent
 * chain from MinimalAngleCell up to the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class MinimalAngleLabel extends TextBuilder {
    private MinimalAngleCell parent;

    MinimalAngleLabel(MinimalAngleCell parent) {
        this.parent = parent;

        style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("zoomMinDefaultAngle"));
    }
}
