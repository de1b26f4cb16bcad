/*
 * Builds one horizontal row, 22 px times the resolution scale tall, that pairs the beep slider
 * panel (70%) with its percentage readout panel (30%).
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BeepVolumeRow extends PanelBuilder
{
    @SuppressWarnings("unused")
    private SoundSettingsLeftColumn column;

    BeepVolumeRow(SoundSettingsLeftColumn column)
    {
        this.column = column;

        childLayoutHorizontal();
        height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        panel(new BeepSliderPanel(this));
        panel(new BeepValuePanel(this));
    }
}
