/*
 * Builds the right half of the hover-area row: a 50%-wide vertical panel that holds the drop-down
 * with id "dropDownArea".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownAreaPanel extends PanelBuilder {
    @SuppressWarnings("unused")
	private HoverAreaRow owner;

    DropDownAreaPanel(HoverAreaRow parent) {
        owner = parent;
        width("50%");
        childLayoutVertical();
        // Any code that looks up this control must use this exact id.
        control(new DropDownAreaDropDown(this, "dropDownArea"));
    }
}
