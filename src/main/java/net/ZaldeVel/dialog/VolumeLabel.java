/*
 * Builds a black, left-aligned text in the application font, 22 px times the resolution scale
 * tall, showing the localized "volume" label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

final class VolumeLabel extends TextBuilder
{
    @SuppressWarnings("unused")
    private VolumeLabelPanel panel;

    VolumeLabel(VolumeLabelPanel panel)
    {
        this.panel = panel;

        height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Reaches the Localizer through the label panel, volume row, left column, settings row,
        // settings column, window and popup.
        text(panel.row.column.row.column.window.popup.settings.getText("volume"));
    }
}
