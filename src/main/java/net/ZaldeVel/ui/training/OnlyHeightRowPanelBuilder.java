/*
 * Lays out a 22-pixel row that pairs the only-height label with its checkbox, side by side at half
 * width each.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OnlyHeightRowPanelBuilder extends PanelBuilder {
    SpinRootPanelBuilder rootBuilder;

    OnlyHeightRowPanelBuilder(SpinRootPanelBuilder rootBuilder) {
        super();

        // Assigned before the children are built because the label reaches the localizer through
        // it.
        this.rootBuilder = rootBuilder;

        this.childLayoutHorizontal();
        this.height(22f * MainApp.resolutionScale + "px");

        this.panel(new OnlyHeightCellPanelBuilder(this));
        this.panel(new OnlyHeightCheckboxCellPanelBuilder(this));
    }
}
