/*
 * Content of the rotor window: a vertical stack of, top to bottom, a spacer, the caption row, a
 * spacer, the slider row, a spacer and the button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RotorPanelBuilder extends PanelBuilder
{
	/**
	 * Kept so that child builders can reach the owning popup through windowBuilder.owner.
	 */
	final RotorWindowBuilder windowBuilder;
	
	RotorPanelBuilder(RotorWindowBuilder windowBuilder)
	{
		this.windowBuilder = windowBuilder;
		childLayoutVertical();
		panel(new RotorTopSpacerPanel(this));
		panel(new RotorLabelRowPanel(this));
		panel(new RotorBottomSpacerPanel(this));
		panel(new RotorSliderRowPanel(this));
		panel(new RotorButtonSpacerPanel(this));
		panel(new RotorButtonRowPanel(this));
	}
}
