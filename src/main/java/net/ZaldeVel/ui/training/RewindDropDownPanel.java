/*
 * Drop-down half of the rewind row: a 50%-wide vertical panel holding the drop-down with the id
 * dropDownRewindDuration.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RewindDropDownPanel extends PanelBuilder {

	private RewindRowPanel parent;

	RewindDropDownPanel(RewindRowPanel parent) {
		this.parent = parent;
			
		width("50%");
		childLayoutVertical();
		
		control(new RewindDurationDropDown(this, "dropDownRewindDuration"));
	}

}
