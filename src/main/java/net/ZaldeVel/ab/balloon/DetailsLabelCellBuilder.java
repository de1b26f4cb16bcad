/*
 * Left half of the details row, with scaled 10-pixel padding on both sides, holding the label
 * built by RopeDetailsLabelBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DetailsLabelCellBuilder extends PanelBuilder {

	DetailsRowBuilder parent;

	DetailsLabelCellBuilder(DetailsRowBuilder parent) {
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10f*MainApp.resolutionScale + "px");
		paddingRight(10f*MainApp.resolutionScale + "px");
		text(new RopeDetailsLabelBuilder(this));
	}

}
