/*
 * Builds a horizontal row, 22 scaled pixels tall, that pairs the hover-area label panel with the
 * "dropDownArea" drop-down panel, each half the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverAreaRow extends PanelBuilder {
	HelixBarBodyPanel owner;

    HoverAreaRow(HelixBarBodyPanel parent) {
        // Assigned first because HoverAreaLabel reads this field while it is being constructed.
        owner = parent;
        childLayoutHorizontal();
        height(22f * MainApp.resolutionScale + "px");
        panel(new HoverAreaLabelPanel(this));
        panel(new DropDownAreaPanel(this));
    }
}
