/*
 * Builds the Cancel button of the button row. It fills its share of the row width, has a scaled
 * height of 22px and can take keyboard focus.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder
extends ButtonBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private ButtonRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	CancelButtonBuilder(ButtonRowPanelBuilder parent, String id, String label){
		super(id,label);
		this.parent		= parent;
		width("*");
		height(22.0f*MainApp.resolutionScale+"px");
		focusable(true);
	}

}
