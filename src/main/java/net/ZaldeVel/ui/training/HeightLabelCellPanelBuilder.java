/*
 * Holds the height label in the left half of the height row, padded by 10 scaled pixels on each
 * side.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeightLabelCellPanelBuilder extends PanelBuilder {
    HeightRowPanelBuilder rowBuilder;

    HeightLabelCellPanelBuilder(HeightRowPanelBuilder rowBuilder) {
        super();
        // This is assigned before the label is created because HeightLabelBuilder3 reads it
        // through this field during construction.
        this.rowBuilder = rowBuilder;

        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");

        this.text(new HeightLabelBuilder3(this));
    }
}
