/*
 * Checkbox half of the crash row: a 50%-wide vertical panel holding the checkbox with the id
 * checkBoxReplayWhenCrashed.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CrashCheckBoxPanel extends PanelBuilder {

	private CrashRowPanel parent;

	CrashCheckBoxPanel(CrashRowPanel parent) {
		this.parent = parent;
			
		width("50%");
		childLayoutVertical();
		
		control(new CrashCheckBox(this, "checkBoxReplayWhenCrashed"));
	}

}
