/*
 * Builds the object count row as a horizontal panel 22 scaled pixels high. The label panel is
 * added before the drop-down panel, so the label sits on the left.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RopeObjectNumberRow extends PanelBuilder
{
    CargoPanelBuilder parent;

    RopeObjectNumberRow(CargoPanelBuilder parent)
    {
        super();
        this.parent = parent;

        this.childLayoutHorizontal();
        this.height(22f * MainApp.resolutionScale + "px");

        this.panel(new RopeObjectNumberPanel(this));
        this.panel(new RopeObjectNumberDropDownPanel(this));
    }
}
