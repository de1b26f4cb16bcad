/*
 * Builds the left-aligned "helixtext" heading label, 20 pixels high at scale 1, with text looked
 * up under "makeSure" through the parent chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HelixTextBuilder extends TextBuilder {
    private HelixBarPanelBuilder2 parent;
    
    HelixTextBuilder(HelixBarPanelBuilder2 parent) {
        this.parent = parent;
        alignLeft();
        textHAlignLeft();
        style("helixtext");
        height((20 * MainApp.resolutionScale) + "px");
        text(parent.parent.window.popup.strings.getString("makeSure"));
    }
}
