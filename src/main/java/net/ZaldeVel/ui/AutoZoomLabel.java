/*
 * Text styled helixtext that shows the zoomAutoZoom string, looked up by walking the parent chain
 * from AutoZoomBar up to the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class AutoZoomLabel extends TextBuilder {
    private AutoZoomBar parent;

    AutoZoomLabel(AutoZoomBar parent) {
        this.parent = parent;

        style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.window.localizer.getString("zoomAutoZoom"));
    }
}
