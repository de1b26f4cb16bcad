/*
 * The quarter-width header cell of PitchHeaderRow, padded 10 px per side times the scale, holding
 * a PitchHeaderMeText.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchHeaderMeCell extends PanelBuilder{

	/**
	 * Package-private because PitchHeaderMeText reads it during construction.
	 */
	PitchHeaderRow parentBuilder;

	PitchHeaderMeCell(final PitchHeaderRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("25%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		text(new PitchHeaderMeText(this));
	}

}
