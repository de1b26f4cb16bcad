/*
 * Horizontal settings row, 22 pixels times the resolution scale tall, pairing the speed label on
 * the left with the revolve-time drop-down on the right, each half the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PromenadeRowPanelBuilder
        extends PanelBuilder
{

    SettingsColumnPanel owner;

    PromenadeRowPanelBuilder(SettingsColumnPanel parentPanel)
    {

        owner = parentPanel;

        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");

        panel(new SpeedLabelPanelBuilder(this));
        panel(new RevolveTimePanelBuilder(this));

    }

}
