/*
 * Lays out one row 22 scaled units high with the roughness label (75%) beside the drop-down (25%).
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RoughnessRowPanel extends PanelBuilder
{
    HudPanel owner;

    RoughnessRowPanel(HudPanel hudPanel)
    {
        super();
        // Set before the children are built, since the label reaches the localizer through it.
        this.owner = hudPanel;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new RoughnessLabelPanel(this));
        panel(new RoughnessDropDownPanel(this));
    }

}
