/*
 * The half-width label cell of CollectivePitchRow, padded 10 px per side times the scale, holding
 * a CollectivePitchLabelText.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CollectivePitchLabelCell extends PanelBuilder{

	/**
	 * Package-private because CollectivePitchLabelText reads it while it is built, so it must be
	 * set before the text child is created.
	 */
	CollectivePitchRow parentBuilder;

	CollectivePitchLabelCell(final CollectivePitchRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("50%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		text(new CollectivePitchLabelText(this));
	}
}
