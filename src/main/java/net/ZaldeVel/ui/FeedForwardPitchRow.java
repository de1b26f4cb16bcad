/*
 * Builds a horizontal pitch row of scaled 22-pixel height from three cells added left to right:
 * label (20%), slider (60%) and value text (20%). Changing one width means adjusting another.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  The top level row panel for the pitch feed forward factor.
 */
final class FeedForwardPitchRow extends PanelBuilder {

    private FlightModePanel parent;

    FeedForwardPitchRow(FlightModePanel parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height( (22.0F * MainApp.resolutionScale) + "px");                
        panel(new FeedForwardPitchLabelPanel(this));
        panel(new FeedForwardPitchSliderPanel(this));
        panel(new FeedForwardPitchValuePanel(this));        
    }            
}
