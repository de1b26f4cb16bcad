/*
 * Right-aligned drop-down for the recording duration, 22 scaled px tall and not focusable. No
 * items are added here.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RecordingDurationDropDown extends DropDownBuilder {

	private DurationDropDownPanel parent;

	RecordingDurationDropDown(DurationDropDownPanel parent, String id) {
		super(id);
		this.parent = parent;
		
		alignRight();
		set("displayItems", "5");
		focusable(false);
		height(22*MainApp.resolutionScale+"px");
	}

}
