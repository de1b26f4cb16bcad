/*
 * Holds the roughness label in the left three quarters of the row, indented by ten scaled units.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RoughnessLabelPanel extends PanelBuilder
{
    RoughnessRowPanel owner;

    RoughnessLabelPanel(RoughnessRowPanel roughnessRowPanel)
    {
        super();
        // owner is assigned before the label is created because the label reads it at once.
        this.owner = roughnessRowPanel;
        width("75%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        text(new RoughnessLabel(this));
    }
}
