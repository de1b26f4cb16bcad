/*
 * Lays out one horizontal row with a label half on the left and a check box half on the right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckRowPanelBuilder extends PanelBuilder
{
    DotPanelBuilder owner;

    CheckRowPanelBuilder(final DotPanelBuilder owner)
    {
        super();

        // Must be set before the child panels are created, because DotLabelTextBuilder reads
        // through this field in its constructor.
        this.owner = owner;

        this.childLayoutHorizontal();
        // Uses the same scaled 22 units as the label text, so the row is one line high.
        this.height(22 * MainApp.resolutionScale + "px");

        this.panel(new DotLabelPanelBuilder(this));
        this.panel(new CheckBoxPanelBuilder(this));
    }
}
