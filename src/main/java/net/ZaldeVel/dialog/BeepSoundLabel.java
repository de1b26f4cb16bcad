/*
 * Builds the header text for the beep section, localized with the "beepSound" key.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class BeepSoundLabel extends TextBuilder
{
    @SuppressWarnings("unused")
    private BeepBarPanel barPanel;

    BeepSoundLabel(BeepBarPanel barPanel)
    {
        this.barPanel = barPanel;

        style("helixtext");
        // Walks up the chain bar panel, left column, settings row, settings column, window and
        // popup to reach the Localizer. Every parent field must already be set when this runs.
        text(barPanel.column.row.column.window.popup.settings.getText("beepSound"));
    }
}
