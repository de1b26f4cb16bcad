package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The left cell in the orientation row containing the label
 */
final class OrientationLabelCellBuilder extends PanelBuilder {

	OrientationRowBuilder parent;

	OrientationLabelCellBuilder(final OrientationRowBuilder rowBuilder) {
		parent = rowBuilder;
		// Half of the row; the dropdown cell takes the other 50%.
		width("50%");
		childLayoutHorizontal();
		paddingLeft("" + (10 * resolutionScale) + "px");
		paddingRight("" + (10 * resolutionScale) + "px");
		// label
		text(new OrientationLabelBuilder(this));
	}

}
