/*
 * Builds a left-aligned, non-focusable checkbox of 20 by 20 scaled pixels. It takes its id from
 * the caller, and that id must match the lookups made by PromenadePopup2 and the listeners.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RudderHelixCheckboxBuilder extends CheckboxBuilder {
	private RudderHelixCheckPanelBuilder checkPanelBuilder;
	
	RudderHelixCheckboxBuilder(final RudderHelixCheckPanelBuilder checkPanelBuilder, final String id) {
		super(id);

		this.checkPanelBuilder = checkPanelBuilder;
		
		alignLeft();

		width(20*MainApp.resolutionScale+"px");
		height(20*MainApp.resolutionScale+"px");

		focusable(false);	
	}
}
