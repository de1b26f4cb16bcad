/*
 * The half-width leading cell of PitchHeaderRow, padded 10 px per side times the scale; it lines
 * up with the label column of the data rows.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchHeaderLeftCell extends PanelBuilder{

	private PitchHeaderRow parentBuilder;

	PitchHeaderLeftCell(final PitchHeaderRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("50%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		text(new PitchHeaderLeftText(this));
	}
}
