/*
 * Builds the failure window's title bar in style helixbar, with one translated title text as its
 * child.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderBarPanel extends PanelBuilder {

    FailureWindowContentPanel screen;

    HeaderBarPanel(FailureWindowContentPanel screen) {
        super();
        this.screen = screen;
        style("helixbar");
        text(new HeaderTitleTextBuilder(this));
    }
}
