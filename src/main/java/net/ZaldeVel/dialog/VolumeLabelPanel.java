/*
 * Builds a horizontal panel, padded 10 px (scaled) on the left, that holds the volume label. row
 * is set first because the label reads it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VolumeLabelPanel extends PanelBuilder
{
    VolumeRow row;

    VolumeLabelPanel(VolumeRow row)
    {
        this.row = row;

        childLayoutHorizontal();
        paddingLeft(10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        text(new VolumeLabel(this));
    }
}
