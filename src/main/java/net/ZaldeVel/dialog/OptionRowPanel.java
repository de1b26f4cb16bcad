/*
 * Builds a horizontal row 22 pixels high, times the resolution scale, made of three equal cells
 * with a checkbox in the middle one.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OptionRowPanel extends PanelBuilder {
    private ToolbarPanel parent;

    OptionRowPanel(ToolbarPanel parent) {
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        // The order of these calls fixes the left-to-right order of the cells.
        this.panel(new LeadingCellPanel(this));
        this.panel(new FirstCheckboxCellPanel(this));
        this.panel(new TrailingCellPanel(this));
    }
}
