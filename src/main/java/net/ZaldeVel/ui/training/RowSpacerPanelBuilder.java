/*
 * Vertical spacer for the settings column, 6 pixels times the resolution scale high, with a
 * centered child layout.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RowSpacerPanelBuilder
        extends PanelBuilder
{

    private SettingsColumnPanel owner;

    RowSpacerPanelBuilder(SettingsColumnPanel parentPanel)
    {

        owner = parentPanel;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");

    }

}
