/*
 * A quarter-width cell of CollectivePitchRow that holds the checkbox with id "checkBoxPitchMe",
 * padded 10 px on each side times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CollectivePitchMeCell extends PanelBuilder{

	private CollectivePitchRow parentBuilder;

	CollectivePitchMeCell(final CollectivePitchRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("25%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		// The fixed id names the element this checkbox creates; a second row built with the same
		// cell would reuse it.
		control(new CollectivePitchMeCheckbox(this, "checkBoxPitchMe"));

	}


}
