/*
 * Drop-down half of the duration row: a 50%-wide vertical panel holding the drop-down with the id
 * dropDownRecordingDuration.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DurationDropDownPanel extends PanelBuilder {

	private DurationRowPanel parent;

	DurationDropDownPanel(DurationRowPanel parent) {
		this.parent = parent;
			
		width("50%");
		childLayoutVertical();
		
		control(new RecordingDurationDropDown(this, "dropDownRecordingDuration"));
	}

}
