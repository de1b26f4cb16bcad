/*
 * A right-aligned checkbox, 20 by 20 pixels times the scale, for the gamma row. It is 2 pixels
 * shorter than the 22 pixel row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class GammaCheckBoxBuilder extends CheckboxBuilder {
	
	private GammaCheckBoxPanelBuilder parent;
	GammaCheckBoxBuilder(final GammaCheckBoxPanelBuilder parent, final String id) {
			super(id);
			this.parent = parent;
			alignRight();
            height(((float)20)*MainApp.resolutionScale+"px");
            width(((float)20)*MainApp.resolutionScale+"px");
	}
}
