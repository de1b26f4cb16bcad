/*
 * Text styled helixtext that shows the zoomDefaultAngle string, found by walking the parent chain
 * from DefaultAngleCell up to the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class DefaultAngleLabel extends TextBuilder {
    private DefaultAngleCell parent;

    DefaultAngleLabel(DefaultAngleCell parent) {
        this.parent = parent;

        style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("zoomDefaultAngle"));
    }
}
