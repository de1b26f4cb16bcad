/*
 * Builds a horizontal row 22 pixels high at scale 1 that holds the text field "key", which
 * validateKey reads.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class KeyRowPanelBuilder extends PanelBuilder {
    private UpdateContentPanelBuilder parent;
    
    KeyRowPanelBuilder(UpdateContentPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height((22 * MainApp.resolutionScale) + "px");
        control(new KeyFieldBuilder(this, "key"));
    }
}
