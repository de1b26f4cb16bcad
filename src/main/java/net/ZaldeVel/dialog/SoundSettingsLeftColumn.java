/*
 * Builds the left column, 48% of the settings row, as a vertical stack of the helicopter sound
 * section, then the beep section, then the remote sound section, with spacers between them. The
 * beep section runs header bar, on/off row, volume label row and slider row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SoundSettingsLeftColumn extends PanelBuilder
{
    SoundSettingsRow row;

    SoundSettingsLeftColumn(SoundSettingsRow row)
    {
        width("48%");
        // This must be set before any child is built, because labels such as BeepSoundLabel read
        // column.row while they are constructed.
        this.row = row;

        childLayoutVertical();
        panel(new HelixBarPanel(this));
        panel(new RemoteSoundSpacer(this));
        panel(new RemoteSoundToggleRow(this));
        panel(new RemoteSoundBottomSpacer(this));
        panel(new DopplerRow(this));
        panel(new DopplerSpacer(this));
        panel(new VolumeRow2(this));
        panel(new ModelSoundSpacer(this));
        panel(new ModelSoundRow(this));
        panel(new SpacerPanelOne(this));
        panel(new BeepBarPanel(this));
        panel(new SpacerPanelTwo(this));
        panel(new SoundOnOffRow(this));
        panel(new SpacerPanelThree(this));
        panel(new VolumeRow(this));
        panel(new SpacerPanelFour(this));
        panel(new BeepVolumeRow(this));
        panel(new TallSpacerPanel(this));
        panel(new HelixBarPanel2(this));
        panel(new RemoteSoundRowSpacer(this));
        panel(new RemoteSoundRowPanel(this));
        panel(new RemoteSoundGapSpacer(this));
        panel(new RemoteSoundSliderRow(this));
    }
}
