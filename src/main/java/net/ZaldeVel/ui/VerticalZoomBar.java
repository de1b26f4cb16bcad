/*
 * Header strip styled helixbar that holds the verticalViewAngle title. VerticalZoomLabel reads its
 * parent field to reach the window.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VerticalZoomBar extends PanelBuilder {
    ViewSettingsColumn parent;

    VerticalZoomBar(ViewSettingsColumn parent) {
        this.parent = parent;

        style("helixbar");
        text(new VerticalZoomLabel(this));
    }
}
