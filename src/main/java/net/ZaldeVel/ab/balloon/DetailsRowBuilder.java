/*
 * One row of scaled 22-pixel height, split into a label cell and a dropdown panel that each take
 * 50% of the width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DetailsRowBuilder extends PanelBuilder {

	BalloonContentBuilder parent;

	DetailsRowBuilder(BalloonContentBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22f*MainApp.resolutionScale + "px");

		panel(new DetailsLabelCellBuilder(this));
		panel(new DetailsPanelBuilder(this));
	}

}
