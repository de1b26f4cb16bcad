/*
 * Builds a "helixbar" header panel carrying the helicopter sound label. settingsColumn is assigned
 * first because the label reads it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel extends PanelBuilder
{
    SoundSettingsLeftColumn settingsColumn;

    HelixBarPanel(SoundSettingsLeftColumn settingsColumn)
    {
        this.settingsColumn = settingsColumn;
        style("helixbar");
        text(new HelicopterSoundLabel(this));
    }
}
