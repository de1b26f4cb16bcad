/*
 * The half-width label cell of CyclicNickRow, padded 10 px per side times the scale, holding a
 * CyclicNickLabelText.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CyclicNickLabelCell extends PanelBuilder{

	/**
	 * Package-private because CyclicNickLabelText reads it during construction, so it is set
	 * before the text is built.
	 */
	CyclicNickRow parentBuilder;

	CyclicNickLabelCell(final CyclicNickRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("50%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		text(new CyclicNickLabelText(this));
	}
}
