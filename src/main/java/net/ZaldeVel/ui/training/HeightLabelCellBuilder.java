package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The left cell in the height row containing the label
 */
final class HeightLabelCellBuilder extends PanelBuilder {
	
	HeightRowBuilder parent;

	HeightLabelCellBuilder(final HeightRowBuilder rowBuilder) {
		parent = rowBuilder;
		// Half of the row; the dropdown cell takes the other 50%.
		width("50%");
		childLayoutHorizontal();
		// Padding on both sides keeps the label text clear of the window edge and of the dropdown.
		paddingLeft("" + (10 * resolutionScale) + "px");
		paddingRight("" + (10 * resolutionScale) + "px");
		// label
		text(new HeightLabelBuilder2(this));
	}

}
