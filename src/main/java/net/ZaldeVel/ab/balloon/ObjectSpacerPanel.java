/*
 * Builds an empty centered panel 6 scaled pixels high, separating the object details heading from
 * the object count row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ObjectSpacerPanel extends PanelBuilder
{
    private CargoPanelBuilder parent;

    ObjectSpacerPanel(CargoPanelBuilder panel)
    {
        super();
        this.parent = panel;

        childLayoutCenter();
        height(6f * MainApp.resolutionScale + "px");
    }
}
