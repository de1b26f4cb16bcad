/*
 * Builds an empty, center-laid-out Nifty panel whose height is 16 pixels scaled by
 * MainApp.resolutionScale, e.g. "24.0px" at scale 1.5.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BarSpacerPanel extends PanelBuilder
{
    private CageContentPanel parent;

    BarSpacerPanel(CageContentPanel panel)
    {
    	super();
        this.parent = panel;

        this.childLayoutCenter();
        this.height(16f * MainApp.resolutionScale + "px");
    }
}
