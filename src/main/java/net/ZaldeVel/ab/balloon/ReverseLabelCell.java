/*
 * The half-width label cell of ReverseRow, padded 10 px per side times the scale, holding a
 * ReverseLabelText.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReverseLabelCell extends PanelBuilder{

	/**
	 * Package-private because ReverseLabelText reads it during construction.
	 */
	ReverseRow parentBuilder;

	ReverseLabelCell(final ReverseRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("50%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		text(new ReverseLabelText(this));
	}
}
