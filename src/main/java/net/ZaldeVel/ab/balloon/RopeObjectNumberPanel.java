/*
 * Builds the left 60% of the object count row: a horizontal panel padded 10 scaled pixels on both
 * sides that holds the label. The drop-down panel takes the remaining 40%.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RopeObjectNumberPanel extends PanelBuilder
{
    RopeObjectNumberRow parent;

    RopeObjectNumberPanel(RopeObjectNumberRow parent)
    {
    	super();
        this.parent = parent;

        this.width("60%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");
        this.text(new RopeObjectNumberLabel(this));
    }
}
