/*
 * Stacks the basket window's contents vertically: headers, spacers and option rows appear top to
 * bottom in the order their panel calls are made, ending with one button row. Adding a row means
 * placing its call between the right neighbours.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BasketWindowContentPanel extends PanelBuilder {
	/**
	 * Child builders reach the popup through this field, for example to get its localizer.
	 */
	final BasketWindowBuilder window;

	BasketWindowContentPanel(BasketWindowBuilder basketWindowBuilder) {
		window = basketWindowBuilder;
		childLayoutVertical();
		panel(new HelixBarPanel2(this));
		panel(new BasketSizeSpacerTop(this));
		panel(new RopeLengthRowPanel(this));
		panel(new LengthSpacerBottom(this));
		panel(new RopeBottomRowPanel(this));
		panel(new RopeHeaderSpacer(this));
		panel(new RopeRowPanel2(this));
		panel(new RopeFooterSpacer(this));
		panel(new RopeDifficultyRow(this));
		panel(new SpacerPanel5(this));
		panel(new HelixBarPanel3(this));
		panel(new RopeSpacerTop(this));
		panel(new RopeRowPanel(this));
		panel(new ObjectSpacerTop(this));
		panel(new ObjectRowPanel(this));
		panel(new BasketSpacerTop(this));
		panel(new BasketHelixBar(this));
		panel(new BasketSpacerRow(this));
		panel(new BasketCountRowPanel(this));
		panel(new BasketSizeSpacerBottom(this));
		panel(new BasketSizeRowPanel(this));
		panel(new PositionSpacerTop(this));
		panel(new PositionRowPanel(this));
		panel(new ButtonSpacerTop(this));
		// The popup's extended flag picks the button row: TrainingButtonRow when it is true,
		// StartTrainingButtonRow otherwise.
		if (basketWindowBuilder.popup.extended) {
			panel(new TrainingButtonRow(this));
		} else {
			panel(new StartTrainingButtonRow(this));
		}
	}
}
