package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds the title bar panel of this popup.
 */
final class TitleBarPanelBuilder extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    TitleBarPanelBuilder(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        style("helixbar");
        // The title text reaches the localizer through the parent chain, so this builder must be
        // nested exactly as built.
        text(new TitleTextBuilder2(this));
    }
}
