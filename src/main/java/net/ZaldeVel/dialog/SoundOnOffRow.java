/*
 * Builds a horizontal row, 22 px times the resolution scale tall, with the "soundOn" label on the
 * left and the beep checkbox on the right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SoundOnOffRow extends PanelBuilder
{
    SoundSettingsLeftColumn column;

    SoundOnOffRow(SoundSettingsLeftColumn column)
    {
        this.column = column;

        childLayoutHorizontal();
        height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        panel(new SoundOnLabelPanel(this));
        panel(new BeepCheckboxPanel(this));
    }
}
