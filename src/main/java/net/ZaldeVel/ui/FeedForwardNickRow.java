/*
 * Builds a horizontal row of scaled 22-pixel height. Its three cells are added in left-to-right
 * order: label (20%), slider (60%) and value text (20%), whose widths add up to the full row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  The top level row for the nick feed forward factor.
 */
final class FeedForwardNickRow extends PanelBuilder {

    private FlightModePanel parent;

    FeedForwardNickRow( FlightModePanel parent ) {
        this.parent = parent;
        childLayoutHorizontal();
        height((22.0F * MainApp.resolutionScale) + "px");
        panel(new FeedForwardNickLabelPanel(this));
        panel(new FeedForwardNickSliderPanel(this));
        panel(new FeedForwardNickValuePanel(this));        
    }                
}
