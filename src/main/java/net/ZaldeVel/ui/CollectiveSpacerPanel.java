/*
 * Builds an empty centred spacer for a FlightCurveTabPanelBuilder whose height scales with the
 * display; at resolutionScale 2 it is 10.0 × 2, giving "20.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  A vertical spacer panel.
 */
final class CollectiveSpacerPanel extends PanelBuilder {

    private FlightCurveTabPanelBuilder parent;
 
    CollectiveSpacerPanel( FlightCurveTabPanelBuilder parent ) {
        this.parent = parent;
        childLayoutCenter();
        height((10.0F * MainApp.resolutionScale) + "px");
    }        
}
