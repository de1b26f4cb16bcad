/*
 * Builds an empty centered panel 6 pixels times MainApp.resolutionScale high, placed between the
 * view direction row and the object section heading.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RopeSpacerPanel extends PanelBuilder
{
    private CargoPanelBuilder parent;

    RopeSpacerPanel(CargoPanelBuilder panel)
    {
        super();
        this.parent = panel;

        childLayoutCenter();
        height(6f * MainApp.resolutionScale + "px");
    }
}
