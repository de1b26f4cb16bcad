/*
 * Left half of the rope length row, with scaled 10-pixel padding on both sides, holding the label
 * built by RopeLengthLabelBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeLabelCellBuilder extends PanelBuilder {

	RopeRowBuilder parent;

	RopeLabelCellBuilder(RopeRowBuilder parent) {
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10f*MainApp.resolutionScale + "px");
		paddingRight(10f*MainApp.resolutionScale + "px");
		text(new RopeLengthLabelBuilder(this));
	}

}
