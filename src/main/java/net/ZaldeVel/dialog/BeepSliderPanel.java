/*
 * Takes the left 70% of the beep volume row, padded 10 px (scaled) on the left, and holds the
 * slider "sliderBeepSound" that SliderSoundListener and the OK handler read.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BeepSliderPanel extends PanelBuilder
{
    @SuppressWarnings("unused")
    private BeepVolumeRow row;

    BeepSliderPanel(BeepVolumeRow row)
    {
        this.row = row;

        width("70%");
        childLayoutHorizontal();
        paddingLeft(10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        control(new BeepSlider(this, "sliderBeepSound", false));
    }
}
