/*
 * Builds an empty centred panel with a fixed height that scales with the display; at
 * resolutionScale 1.5 it is 16.0 × 1.5, giving "24.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  A vertical spacer panel.
 */
final class CenterSpacerPanel extends PanelBuilder {

    private CameraSettingsLayout parent;

    CenterSpacerPanel( CameraSettingsLayout parent ) {
        this.parent = parent;
        childLayoutCenter();
        height( (16.0F * MainApp.resolutionScale) + "px" );            
    }        
}
