package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row containing the height option
 * 
 */
final class HeightRowBuilder extends PanelBuilder {
	
	TrainingLayoutBuilder parent;

	/**
	 * Label on the left and dropdown on the right, each cell taking half of the row width.
	 */
	HeightRowBuilder(final TrainingLayoutBuilder parentBuilder) {
		parent = parentBuilder;
		childLayoutHorizontal();
		// Same scaled 22 px height as the label and dropdown inside it, so they line up.
		height("" + (22 * resolutionScale) + "px");
		// left cell containing the label
		panel(new HeightLabelCellBuilder(this));
		// right cell containing the dropdown
		panel(new HeightDropDownCellBuilder(this));
	}
}
