/*
 * Stacks the window content vertically: two rows of expo curve controls, the status text, an empty
 * row, and the row with the checkbox and buttons.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StickMoverPanelBuilder extends PanelBuilder
{
	/**
	 * Child builders reach the popup, and through it the localizer, by way of this reference.
	 */
	final StickMoverWindowBuilder windowBuilder;

	StickMoverPanelBuilder(StickMoverWindowBuilder windowBuilder)
	{
		this.windowBuilder = windowBuilder;
		childLayoutVertical();
		panel(new ExpoRowPanelBuilder(this));
		panel(new ExpoYawRollPanelBuilder(this));
		text(new StatusTextBuilder(this, "text1"));
		panel(new StatusRowPanelBuilder(this));
		panel(new ActiveRowPanelBuilder(this));
	}

}
