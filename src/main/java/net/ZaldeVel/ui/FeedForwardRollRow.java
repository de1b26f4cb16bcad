/*
 * Builds a horizontal row of scaled 22-pixel height. Its three cells are added in left-to-right
 * order: label (20%), slider (60%) and value text (20%), which together fill the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  The top level row for the roll feed forward factor.
 */
final class FeedForwardRollRow extends PanelBuilder {

    private FlightModePanel parent;

    FeedForwardRollRow( FlightModePanel parent ) {
        this.parent = parent;
        childLayoutHorizontal();
        height((22.0F * MainApp.resolutionScale) + "px");
        panel(new FeedForwardRollLabelPanel(this));
        panel(new FeedForwardRollSliderPanel(this));
        panel(new FeedForwardRollValuePanel(this));        
    }                
}
