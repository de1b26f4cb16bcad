/*
 * Vertical spacer for the settings column, 6 pixels times the resolution scale tall, with a
 * centered child layout.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ColumnSpacerPanelBuilder
        extends PanelBuilder
{

    private SettingsColumnPanel owner;

    ColumnSpacerPanelBuilder(SettingsColumnPanel parentPanel)
    {
        owner = parentPanel;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
