package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row containing the orientation option
 *
 */
final class OrientationRowBuilder extends PanelBuilder {

	TrainingLayoutBuilder parent;

	/**
	 * Mirrors the height row: a label cell and a dropdown cell, each 50% wide.
	 */
	OrientationRowBuilder(final TrainingLayoutBuilder parentBuilder) {
		parent = parentBuilder;
		childLayoutHorizontal();
		height("" + (22 * resolutionScale) + "px");
		// left cell containing the label
		panel(new OrientationLabelCellBuilder(this));
		// right cell containing the dropdown
		panel(new OrientationDropDownCellBuilder(this));
	}
}
