/*
 * Builds the bottom row of the rescue panel: an OK button, a fixed-width gap and a Cancel button
 * side by side, each labelled from the owner's settings.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowPanelBuilder
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private RescuePanelBuilder		parent;

	/**
	 * constructs
	 */
	ButtonRowPanelBuilder(RescuePanelBuilder parent){
		this.parent		= parent;
		childLayoutHorizontal();


		// Both buttons use width "*", so they share the space left over after the spacer.
		control(new OkButtonBuilder(this,"rescueButtonOk",parent.windowBuilder.owner.settings.getString("buttonOK")));
		panel(new ButtonSpacerPanelBuilder(this));
		control(new CancelButtonBuilder(this,"rescueButtonCancel",parent.windowBuilder.owner.settings.getString("buttonCancel")));
	}
}
