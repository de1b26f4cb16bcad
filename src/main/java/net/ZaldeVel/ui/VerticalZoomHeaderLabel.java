/*
 * Text styled helixtext that shows the zoomVertical string, found by walking the parent chain from
 * VerticalZoomHeaderBar up to the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class VerticalZoomHeaderLabel extends TextBuilder {
    private VerticalZoomHeaderBar parent;

    VerticalZoomHeaderLabel(VerticalZoomHeaderBar parent) {
        this.parent = parent;

        style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("zoomVertical"));
    }
}
