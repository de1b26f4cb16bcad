/*
 * Builds the right half of the height row: a 50%-wide vertical panel that holds the
 * "dropDownHeight" drop-down.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeightDropDownPanel extends PanelBuilder {
    @SuppressWarnings("unused")
	private HeightRow owner;

    HeightDropDownPanel(HeightRow parent) {
        owner = parent;
        width("50%");
        childLayoutVertical();
        // ReactionPopup and ButtonClickListener2 look this control up by the same id.
        control(new HeightDropDown(this, "dropDownHeight"));
    }
}
