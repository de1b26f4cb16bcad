/*
 * Another vertical spacer for the settings column, 6 pixels times the resolution scale tall,
 * centering its children.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeightSpacerPanelBuilder
        extends PanelBuilder
{

    private SettingsColumnPanel owner;

    HeightSpacerPanelBuilder(SettingsColumnPanel parentPanel)
    {
        owner = parentPanel;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
