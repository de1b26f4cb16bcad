/*
 * Takes the right 30% of the beep volume row and holds the text element "sliderBeepSoundValue",
 * which SoundOptionsPopup.updateBeepSoundLabel rewrites as a percentage.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BeepValuePanel extends PanelBuilder
{
    @SuppressWarnings("unused")
    private BeepVolumeRow row;

    BeepValuePanel(BeepVolumeRow row)
    {
        this.row = row;

        width("30%");
        childLayoutVertical();
        alignRight();
        text(new PercentValueLabel(this, "sliderBeepSoundValue"));
    }
}
