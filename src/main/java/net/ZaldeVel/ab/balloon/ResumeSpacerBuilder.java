/*
 * Builds the empty 8 px scaled gap between the continue button and the stop button of the resume
 * row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ResumeSpacerBuilder extends PanelBuilder {
    private ResumeButtonRowBuilder parent;
    
    ResumeSpacerBuilder(ResumeButtonRowBuilder parent) {
        super();
        this.parent = parent;
        
        width((8*MainApp.resolutionScale) + "px");
    }
}
