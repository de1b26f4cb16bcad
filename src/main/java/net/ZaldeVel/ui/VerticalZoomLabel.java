/*
 * Text styled helixtext that shows the verticalViewAngle string, found by walking the parent chain
 * from VerticalZoomBar up to the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class VerticalZoomLabel extends TextBuilder {
    private VerticalZoomBar parent;

    VerticalZoomLabel(VerticalZoomBar parent) {
        this.parent = parent;

        style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("verticalViewAngle"));
    }
}
