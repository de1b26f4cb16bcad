/*
 * One row of scaled 22-pixel height, split into a rope length label cell and a dropdown panel at
 * 50% width each.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeRowBuilder extends PanelBuilder {

	BalloonContentBuilder parent;

	RopeRowBuilder(BalloonContentBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22f*MainApp.resolutionScale + "px");

		panel(new RopeLabelCellBuilder(this));
		panel(new RopeLengthPanelBuilder(this));
	}

}
