/*
 * Header strip styled helixbar that holds the auto-zoom title. Its package-visible parent field is
 * what AutoZoomLabel reads to reach the window.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutoZoomBar extends PanelBuilder {
    ViewSettingsColumn parent;

    AutoZoomBar(ViewSettingsColumn parent) {
        this.parent = parent;

        style("helixbar");
        text(new AutoZoomLabel(this));
    }
}
