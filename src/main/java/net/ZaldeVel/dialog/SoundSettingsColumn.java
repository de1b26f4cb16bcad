/*
 * Builds the vertical stack of the sound window. The two-column settings row comes first, then the
 * global section's spacers, header and rows, and finally a spacer and the button row, from top to
 * bottom in the listed order.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical content of the sound window
 */
final class SoundSettingsColumn extends PanelBuilder
{
    final SoundWindowBuilder window;

    SoundSettingsColumn(SoundWindowBuilder window)
    {
        // This is set before the children are built, because label builders further down read
        // window to reach the popup's Localizer.
        this.window = window;

        childLayoutVertical();
        panel(new SoundSettingsRow(this));
        panel(new GlobalTopSpacerBuilder(this));
        panel(new GlobalHeaderBuilder(this));
        panel(new GlobalCommandSpacerBuilder(this));
        panel(new GlobalRowPanelBuilder(this));
        panel(new GlobalVolumeTopSpacerBuilder(this));
        panel(new GlobalVolumeRowPanelBuilder(this));
        panel(new GlobalSliderTopSpacerBuilder(this));
        panel(new GlobalSliderRowBuilder(this));
        panel(new ButtonRowSpacerBuilder3(this));
        panel(new ButtonRowBuilder(this));
    }
}
