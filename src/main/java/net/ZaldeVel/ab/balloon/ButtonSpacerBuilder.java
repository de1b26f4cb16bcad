/*
 * Builds the empty 8 px scaled gap between the start button and the close button of the
 * start-training row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonSpacerBuilder extends PanelBuilder {
    private ButtonRowBuilder2 parent;
    
    ButtonSpacerBuilder(ButtonRowBuilder2 parent) {
        super();
        this.parent = parent;
        
        width((8*MainApp.resolutionScale) + "px");
    }
}
