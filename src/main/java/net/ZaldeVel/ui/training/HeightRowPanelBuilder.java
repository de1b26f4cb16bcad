/*
 * Lays out one 22-pixel row with the height label on the left and the drop-down on the right, each
 * taking half the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeightRowPanelBuilder extends PanelBuilder {
    SpinRootPanelBuilder rootBuilder;

    HeightRowPanelBuilder(SpinRootPanelBuilder rootBuilder) {
        super();

        // Set first, because both child builders reach the popup through this field.
        this.rootBuilder = rootBuilder;

        this.childLayoutHorizontal();
        this.height(22f * MainApp.resolutionScale + "px");

        this.panel(new HeightLabelCellPanelBuilder(this));
        this.panel(new HeightDropDownCellPanelBuilder(this));
    }
}
