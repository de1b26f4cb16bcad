/*
 * Builds an empty centered gap panel for a DetailsPanel, 6 pixels times MainApp.resolutionScale
 * high, e.g. "12.0px" at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanel extends PanelBuilder
{
    private DetailsPanel parent;

    SpacerPanel(DetailsPanel panel)
    {
    	super();
        this.parent = panel;

        this.childLayoutCenter();
        this.height(6f * MainApp.resolutionScale + "px");
    }
}
