/*
 * First row of the replay window, a panel styled helixbar. Its text child reads this panel's
 * parent field to reach the popup's localizer and show the replay details caption.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The grey bar carrying the replay details caption
 */
final class ReplayDetailsBarBuilder extends PanelBuilder {

    ReplayWindowPanelBuilder parent;

    ReplayDetailsBarBuilder(final ReplayWindowPanelBuilder gameSettingsWindowPanelBuilder) {
        super();
        parent = gameSettingsWindowPanelBuilder;
        style("helixbar");
        text(new ReplayDetailsTextBuilder(this));
    }
}
