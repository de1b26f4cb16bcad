/*
 * Adds a vertical gap of 6 px times the resolution scale between the model sound row and the beep
 * header bar.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpacerPanelOne extends PanelBuilder
{
    @SuppressWarnings("unused")
    private SoundSettingsLeftColumn column;

    SpacerPanelOne(SoundSettingsLeftColumn column)
    {
        this.column = column;

        childLayoutCenter();
        height(6 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}
