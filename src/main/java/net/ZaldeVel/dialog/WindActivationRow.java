/*
 * Horizontal row, 22 scaled pixels tall, with the wind-active label on the left 75% and the
 * checkbox on the right 25%.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class WindActivationRow extends PanelBuilder {
	HudPanel owner;

	WindActivationRow(HudPanel owner) {
		this.owner = owner;
		
		childLayoutHorizontal();
		height((22 * MainApp.resolutionScale) + "px");
		panel(new WindActivationLabelPanel(this));
		panel(new WindActivationCheckboxPanel(this));
	}

}
