/*
 * Stacks the rescue window's content from top to bottom: a spacer, the algorithm heading and
 * slider row, the up-speed heading and slider row, a larger gap, and then the OK/Cancel buttons.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RescuePanelBuilder
extends PanelBuilder {
		
	/**
	 * instance that constructed this instance, ie the RescueWindowBuilder
	 */
	final RescueWindowBuilder		windowBuilder;
	/**
	 * constructs
	 */
	RescuePanelBuilder(RescueWindowBuilder windowBuilder){
		// This field is assigned first because the child builders below reach the owner's settings
		// through it while they are being constructed.
		this.windowBuilder		= windowBuilder;
		childLayoutVertical();
		panel(new SpacerPanelBuilder(this));
		panel(new HelixBarPanelBuilder3(this));
		panel(new SpacerPanelBuilder2(this));
		panel(new AlgorithmRowPanelBuilder(this));
		panel(new SpacerPanelBuilder3(this));
		panel(new HelixBarPanelBuilder4(this));
		panel(new SpacerPanelBuilder4(this));
		panel(new UpSpeedRowPanelBuilder(this));
		panel(new SpacerPanelBuilder5(this));
		panel(new ButtonRowPanelBuilder(this));
	}

}
