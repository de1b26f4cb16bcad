/*
 * Builds a row of 22 px times the resolution scale in the beep section that carries only the
 * "volume" label and sits above the beep slider row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VolumeRow extends PanelBuilder
{
    SoundSettingsLeftColumn column;

    VolumeRow(SoundSettingsLeftColumn column)
    {
        this.column = column;

        childLayoutHorizontal();
        height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        panel(new VolumeLabelPanel(this));
    }
}
