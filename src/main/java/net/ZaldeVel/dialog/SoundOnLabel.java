/*
 * Builds a black, left-aligned text in the application's font, 22 px times the resolution scale
 * tall, showing the localized "soundOn" label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

final class SoundOnLabel extends TextBuilder
{
    @SuppressWarnings("unused")
    private SoundOnLabelPanel labelPanel;

    SoundOnLabel(SoundOnLabelPanel labelPanel)
    {
        this.labelPanel = labelPanel;

        height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        
        // Reaches the Localizer through the label panel, on/off row, left column, settings row,
        // settings column, window and popup.
        text(labelPanel.row.column.row.column.window.popup.settings.getText("soundOn"));
    }
}
