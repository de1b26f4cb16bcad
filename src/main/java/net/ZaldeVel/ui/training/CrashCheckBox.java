/*
 * Checkbox for the replay-when-crashed row. It is right-aligned, square at 20 px times the
 * resolution scale, and not focusable.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CrashCheckBox extends CheckboxBuilder {

	private CrashCheckBoxPanel parent;

	CrashCheckBox(CrashCheckBoxPanel parent, String id) {
		super(id);
		this.parent = parent;
		
		alignRight();
		width(20*MainApp.resolutionScale+"px");
		height(20*MainApp.resolutionScale+"px");
		focusable(false);
	}

}
