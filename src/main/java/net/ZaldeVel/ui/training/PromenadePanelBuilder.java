/*
 * Builds the window content as a vertical stack: the control row, then the algorithm header and
 * slider row with separators, a spacer, and finally a button row chosen by the popup.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PromenadePanelBuilder extends PanelBuilder {
	final PromenadeWindowBuilder3 windowBuilder;

	PromenadePanelBuilder(final PromenadeWindowBuilder3 windowBuilder) {
		this.windowBuilder = windowBuilder;

		childLayoutVertical();

		panel(new PromenadeRowBuilder(this));
		panel(new AlgorithmSeparator(this));
		panel(new ControlAlgorithmHeader(this));
		panel(new AlgorithmSliderSeparator(this));
		panel(new SliderAlgorithmRow(this));
		panel(new ButtonRowSpacer(this));
		// The popup's meVariant flag, set once in its constructor, chooses
		// PromenadeTrainingButtons over StartTrainingButtons.
		if (windowBuilder.popup.meVariant) panel(new PromenadeTrainingButtons(this));
		else panel(new StartTrainingButtons(this));
	}
}
