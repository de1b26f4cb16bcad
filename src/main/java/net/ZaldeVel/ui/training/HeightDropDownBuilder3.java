/*
 * Sets up the height drop-down, right-aligned in its cell. SpinPopup fills it with height items
 * and SpinButtonListener reads the selection by its id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeightDropDownBuilder3 extends DropDownBuilder {
    private HeightDropDownCellPanelBuilder cellBuilder;

    HeightDropDownBuilder3(HeightDropDownCellPanelBuilder cellBuilder, String id) {
        super(id);

        this.cellBuilder = cellBuilder;

        this.alignRight();

        // The open list shows six entries at a time.
        this.set("displayItems", "6");
        this.focusable(false);
        this.height(22f * MainApp.resolutionScale + "px");
    }
}
