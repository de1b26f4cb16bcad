/*
 * Stacks the popup content from top to bottom: title bar, small gap, function row with drop down
 * and slider, gap, active check box row, spacer and button row. The order of the calls below is
 * the on-screen order.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel of the popup.
 */
final class FixedStickMainPanelBuilder extends PanelBuilder {
	/**
	 * The popup this builder depends on.
	 */
	final FixedStickWindowBuilder owner;
	
	FixedStickMainPanelBuilder(final FixedStickWindowBuilder owner) {
		super();
		this.owner = owner;
		// A vertical child layout places each added panel below the one added before it.
		childLayoutVertical();
		panel(new FixedStickTitlePanelBuilder(this));
		panel(new TopGapPanelBuilder(this));
		panel(new FunctionRowPanelBuilder(this));
		panel(new BottomGapPanelBuilder(this));
		panel(new StatusRowPanelBuilder2(this));
		panel(new BottomSpacerPanelBuilder2(this));
		panel(new ButtonRowPanelBuilder2(this));
	}
}
