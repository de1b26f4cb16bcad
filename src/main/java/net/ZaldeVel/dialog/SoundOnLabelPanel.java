/*
 * Takes the left 70% of the on/off row, padded 10 px (scaled) on the left, and holds the "soundOn"
 * label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SoundOnLabelPanel extends PanelBuilder
{
    SoundOnOffRow row;

    SoundOnLabelPanel(SoundOnOffRow row)
    {
        // This is set before the label is built, because the label reads row.
        this.row = row;

        width("70%");
        childLayoutHorizontal();
        paddingLeft(10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        text(new SoundOnLabel(this));
    }
}
