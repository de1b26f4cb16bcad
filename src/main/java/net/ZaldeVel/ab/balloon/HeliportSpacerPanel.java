/*
 * Builds an empty centered panel 6 scaled pixels high, separating the object count row from the
 * object type row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeliportSpacerPanel extends PanelBuilder
{
    private CargoPanelBuilder parent;

    HeliportSpacerPanel(CargoPanelBuilder panel)
    {
        super();
        this.parent = panel;

        childLayoutCenter();
        height(6f * MainApp.resolutionScale + "px");
    }
}
