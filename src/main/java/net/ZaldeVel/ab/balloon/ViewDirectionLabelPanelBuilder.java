/*
 * Builds the left 60% of its row, padded 10 scaled pixels on both sides, holding the label built
 * by RopeDifficultyLabelBuilder. That label reads parent to reach its texts.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ViewDirectionLabelPanelBuilder extends PanelBuilder {
	
	ViewDirectionRowPanelBuilder parent;

	ViewDirectionLabelPanelBuilder(ViewDirectionRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("60%");
		childLayoutHorizontal();
		paddingLeft((10f*MainApp.resolutionScale) + "px");
		paddingRight((10f*MainApp.resolutionScale) + "px");

		text(new RopeDifficultyLabelBuilder(this));
	}
}
