/*
 * Horizontal row 22 pixels times the resolution scale tall, split into two 50%-width panels; the
 * label panel is added first, so it sits left of the drop-down panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverRowPanelBuilder
        extends PanelBuilder
{

    SettingsColumnPanel owner;

    HoverRowPanelBuilder(SettingsColumnPanel parentPanel)
    {

        owner = parentPanel;

        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");

        panel(new HoverLabelPanelBuilder(this));
        panel(new HoverDropDownPanelBuilder(this));

    }

}
