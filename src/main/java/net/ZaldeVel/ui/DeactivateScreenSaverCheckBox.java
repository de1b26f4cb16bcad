/*
 * Configures a right-aligned square checkbox whose side is 20 pixels times the resolution scale,
 * so a scale of 1.5 gives the size string "30.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DeactivateScreenSaverCheckBox extends CheckboxBuilder {

	private DeactivateScreenSaverCheckBoxPanel parent;

	DeactivateScreenSaverCheckBox(DeactivateScreenSaverCheckBoxPanel parent, String id) {
		super(id);
		this.parent = parent;
		{
			alignRight();
			height(20f*MainApp.resolutionScale + "px");
			width(20f*MainApp.resolutionScale + "px");
		}
	}

}
