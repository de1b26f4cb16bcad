/*
 * Configures the right-aligned hide-mouse checkbox as a square whose side is 20 pixels times the
 * resolution scale, such as "20.0px" at scale 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HideMouseCheckBox extends CheckboxBuilder {

	private HideMouseCheckBoxPanel parent;

	HideMouseCheckBox(HideMouseCheckBoxPanel parent, String id) {
		super(id);
		this.parent = parent;
		{
			alignRight();
			height(20f*MainApp.resolutionScale + "px");
			width(20f*MainApp.resolutionScale + "px");
		}
	}

}
