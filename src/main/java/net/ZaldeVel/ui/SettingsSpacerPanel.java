/*
 * An empty, centred panel six units high, multiplied by the resolution scale, that gives vertical
 * spacing in the options column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SettingsSpacerPanel extends PanelBuilder
{
    private HelixOptionsColumn owner;

    SettingsSpacerPanel(HelixOptionsColumn helixOptionsColumn)
    {
        super();
        this.owner = helixOptionsColumn;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }
}
