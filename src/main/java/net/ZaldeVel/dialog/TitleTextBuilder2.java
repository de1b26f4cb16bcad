/*
 * Builds the title bar text in the "helixtext" style, localized with the "shadows" key.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Builds the "shadows" title bar text.
 */
final class TitleTextBuilder2 extends TextBuilder {

    private TitleBarPanelBuilder parent;

    TitleTextBuilder2(TitleBarPanelBuilder parent) {
        this.parent = parent;
        style("helixtext");
        // Four parent hops reach the ShadowPanelBuilder, whose window builder holds the popup.
        text(parent.parent.parent.parent.windowBuilder.popup.localizer.getString("shadows"));
    }
}
