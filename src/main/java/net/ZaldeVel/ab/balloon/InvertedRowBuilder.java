/*
 * Builds a horizontal panel half the row wide that pads its inverted label by 10 px scaled on each
 * side, under a ParameterRowBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class InvertedRowBuilder extends PanelBuilder {
    /**
     * Package-visible so InvertedTextBuilder can climb through it for its text.
     */
    ParameterRowBuilder parent;
    
    InvertedRowBuilder(ParameterRowBuilder parent) {
        super();
        this.parent = parent;
        
        width("50%");
        childLayoutHorizontal();
        
        paddingLeft((10*MainApp.resolutionScale) + "px");
        paddingRight((10*MainApp.resolutionScale) + "px");
        
        text(new InvertedTextBuilder(this));
    }
}
