/*
 * Builds a horizontal row 22 scaled pixels high with checkboxes in the left and right cells and an
 * empty middle cell.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SecondOptionRowPanel extends PanelBuilder {
    private ToolbarPanel parent;

    SecondOptionRowPanel(ToolbarPanel parent) {
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        // The order of these calls fixes the left-to-right order: checkbox, empty cell, checkbox.
        this.panel(new SecondCheckboxCellPanel(this));
        this.panel(new ReverseCheckbox(this));
        this.panel(new SecondTrailingCellPanel(this));
    }
}
