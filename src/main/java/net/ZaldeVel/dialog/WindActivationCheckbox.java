/*
 * Right-aligned checkbox, 20 by 20 scaled pixels; the id passed in becomes the control id the
 * dialog screen uses to set and read wind activation.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class WindActivationCheckbox extends CheckboxBuilder {
	private WindActivationCheckboxPanel owner;

	WindActivationCheckbox(WindActivationCheckboxPanel owner, String checkbox) {
		super(checkbox);
		this.owner = owner;

		alignRight();
		height((20 * MainApp.resolutionScale) + "px");
		width((20 * MainApp.resolutionScale) + "px");
	}

}
