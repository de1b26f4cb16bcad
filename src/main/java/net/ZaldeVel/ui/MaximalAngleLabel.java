/*
 * Text styled helixtext that shows the zoomMaxDefaultAngle string, found by walking the parent
 * chain from MaximalAngleCell up to the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class MaximalAngleLabel extends TextBuilder {
    private MaximalAngleCell parent;

    MaximalAngleLabel(MaximalAngleCell parent) {
        this.parent = parent;

        style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("zoomMaxDefaultAngle"));
    }
}
