/*
 * Builds a left-aligned, non-focusable checkbox of 20 by 20 scaled pixels with the id given by the
 * caller, used for the Me cell of the rudder row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RudderMeCheckboxBuilder extends CheckboxBuilder {
	private RudderMeCheckPanelBuilder checkPanelBuilder;

	RudderMeCheckboxBuilder(final RudderMeCheckPanelBuilder checkPanelBuilder, final String id) {
		super(id);
		this.checkPanelBuilder = checkPanelBuilder;
		
		alignLeft();
		
		width(20*MainApp.resolutionScale+"px");
		height(20*MainApp.resolutionScale+"px");

		focusable(false);		
	}
}
