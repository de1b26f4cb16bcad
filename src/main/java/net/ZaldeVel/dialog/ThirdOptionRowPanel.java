/*
 * Builds a horizontal row 22 scaled pixels high of three equal cells, with the checkbox in the
 * middle one.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThirdOptionRowPanel extends PanelBuilder {
    private ToolbarPanel parent;

    ThirdOptionRowPanel(ToolbarPanel parent) {
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        // The order of these calls fixes the left-to-right order of the cells.
        this.panel(new ThirdLeadingCellPanel(this));
        this.panel(new ThirdCheckboxCellPanel(this));
        this.panel(new ThirdTrailingCellPanel(this));
    }
}
