/*
 * Holds the only-height label in the left half of its row, with 10 scaled pixels of padding on
 * each side.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OnlyHeightCellPanelBuilder extends PanelBuilder {
    OnlyHeightRowPanelBuilder rowBuilder;

    OnlyHeightCellPanelBuilder(OnlyHeightRowPanelBuilder rowBuilder) {
        super();
        // Set before the label is built, since OnlyHeightLabelBuilder reads it to find the
        // localizer.
        this.rowBuilder = rowBuilder;

        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");

        this.text(new OnlyHeightLabelBuilder(this));
    }
}
