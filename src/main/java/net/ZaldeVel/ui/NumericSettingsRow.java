/*
 * Builds a horizontal row 22 scaled units high from a HintsRowBuilder and a
 * HintsCheckboxColumnBuilder, both given this row as owner.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NumericSettingsRow extends PanelBuilder
{
    HelixOptionsColumn owner;

    NumericSettingsRow(HelixOptionsColumn helixOptionsColumn)
    {
        super();
        this.owner = helixOptionsColumn;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new HintsRowBuilder(this));
        panel(new HintsCheckboxColumnBuilder(this));
    }

}
