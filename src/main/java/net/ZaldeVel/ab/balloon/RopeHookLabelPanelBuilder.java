/*
 * Builds the left 60% of the hook row, padded 10 scaled pixels on each side, holding its label.
 * parent is package-visible because the label text walks up through it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeHookLabelPanelBuilder extends PanelBuilder {
	
	RopeHookRowPanelBuilder parent;

	RopeHookLabelPanelBuilder(RopeHookRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("60%");
		childLayoutHorizontal();
		paddingLeft((10f*MainApp.resolutionScale) + "px");
		paddingRight((10f*MainApp.resolutionScale) + "px");

		text(new RopeHookLabelTextBuilder(this));
	}
}
