/*
 * Adds an empty gap between the OK and Cancel buttons that is 8px times the resolution scale wide,
 * for example 12.0px at a scale of 1.5.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonSpacerPanelBuilder
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private ButtonRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	ButtonSpacerPanelBuilder(ButtonRowPanelBuilder parent){
		this.parent		= parent;
		width(8.0f*MainApp.resolutionScale+"px");
	}

}
