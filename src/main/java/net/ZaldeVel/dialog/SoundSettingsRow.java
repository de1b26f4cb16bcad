/*
 * Builds a horizontal row that splits the settings into the left column, a narrow spacer cell and
 * a second column panel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Row holding the settings columns
 */
final class SoundSettingsRow extends PanelBuilder
{
    SoundSettingsColumn column;

    SoundSettingsRow(SoundSettingsColumn column)
    {
        // This is assigned first, because child labels read row.column while they are being built.
        this.column = column;
        childLayoutHorizontal();
        panel(new SoundSettingsLeftColumn(this));
        panel(new NarrowSpacerCell(this));
        panel(new SoundColumnPanel(this));
    }
}
