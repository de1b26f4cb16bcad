/*
 * Builds a full-width "helixbar" panel that holds the "makeSure" heading text, indented on the
 * left by 10 pixels times the resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HelixBarPanelBuilder2 extends PanelBuilder {
    UpdateContentPanelBuilder parent;
    
    HelixBarPanelBuilder2(UpdateContentPanelBuilder parent) {
        this.parent = parent;
        childLayoutVertical();
        focusable(false);
        style("helixbar");
        width("100%");
        paddingLeft(10 * MainApp.resolutionScale + "px");
        text(new HelixTextBuilder(this));
    }
}
