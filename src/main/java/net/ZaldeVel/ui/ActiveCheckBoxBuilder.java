/*
 * Builds the "checkBoxActive" checkbox, right-aligned and not focusable, sized 20 by 20 pixels
 * times MainApp.resolutionScale; a scale of 2 gives 40 pixels on each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ActiveCheckBoxBuilder extends CheckboxBuilder {

	private ActiveCheckBoxPanelBuilder owner;

	ActiveCheckBoxBuilder(final ActiveCheckBoxPanelBuilder theOwner, final String theID) {
		super(theID);
		this.owner = theOwner;
		this.alignRight();
		this.width((20 * MainApp.resolutionScale) + "px"); //$NON-NLS-1$
		this.height((20 * MainApp.resolutionScale) + "px"); //$NON-NLS-1$
		this.focusable(false);
	}
}
