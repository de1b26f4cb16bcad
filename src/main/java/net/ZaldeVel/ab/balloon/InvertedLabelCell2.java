/*
 * The half-width label cell of InvertedRow, padded 10 px per side times the scale, holding an
 * InvertedLabelText.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InvertedLabelCell2 extends PanelBuilder{

	/**
	 * Package-private because InvertedLabelText reads it during construction.
	 */
	InvertedRow parentBuilder;

	InvertedLabelCell2(final InvertedRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("50%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		text(new InvertedLabelText(this));
	}
}
