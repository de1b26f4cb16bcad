/*
 * Builds the header text for the helicopter section, localized with the "helicopterSound" key,
 * which it reaches through the parent chain up to the popup's Localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelicopterSoundLabel extends TextBuilder
{
    @SuppressWarnings("unused")
    private HelixBarPanel barPanel;

    HelicopterSoundLabel(HelixBarPanel barPanel)
    {
        this.barPanel = barPanel;

        style("helixtext");
        text(barPanel.settingsColumn.row.column.window.popup.settings.getText("helicopterSound"));
    }
}
