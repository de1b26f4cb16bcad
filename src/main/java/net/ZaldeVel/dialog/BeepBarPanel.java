/*
 * Builds the header bar for the beep section, a vertical "helixbar" panel that holds the localized
 * beep sound label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BeepBarPanel extends PanelBuilder
{
    SoundSettingsLeftColumn column;

    BeepBarPanel(SoundSettingsLeftColumn column)
    {
        // This is set before the label is built, because BeepSoundLabel reads column in its
        // constructor.
        this.column = column;

        childLayoutVertical();
        style("helixbar");
        text(new BeepSoundLabel(this));
    }
}
