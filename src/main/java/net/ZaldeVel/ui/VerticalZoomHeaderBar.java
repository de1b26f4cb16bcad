/*
 * Header strip styled helixbar carrying the zoomVertical title. ViewSettingsColumn adds it for
 * every camera, whatever the index.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VerticalZoomHeaderBar extends PanelBuilder {
    ViewSettingsColumn parent;

    VerticalZoomHeaderBar(ViewSettingsColumn parent) {
        this.parent = parent;

        style("helixbar");
        text(new VerticalZoomHeaderLabel(this));
    }
}
