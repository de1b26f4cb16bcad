/*
 * Sets up a square checkbox, 20 pixels scaled by resolution and right-aligned. SpinPopup uses its
 * id to show the stored setting, and SpinButtonListener uses it to save the setting.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OnlyHeightCheckboxBuilder extends CheckboxBuilder {
    private OnlyHeightCheckboxCellPanelBuilder cellBuilder;

    OnlyHeightCheckboxBuilder(OnlyHeightCheckboxCellPanelBuilder cellBuilder, String id) {
        super(id);

        this.cellBuilder = cellBuilder;

        this.alignRight();

        this.width(20f * MainApp.resolutionScale + "px");
        this.height(20f * MainApp.resolutionScale + "px");

        this.focusable(false);
    }
}
