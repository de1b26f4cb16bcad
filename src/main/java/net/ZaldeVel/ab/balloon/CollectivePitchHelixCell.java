/*
 * A quarter-width cell of CollectivePitchRow that holds the checkbox with id "checkBoxPitchHelix",
 * padded 10 px on each side times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CollectivePitchHelixCell extends PanelBuilder{

	private CollectivePitchRow parentBuilder;

	CollectivePitchHelixCell(final CollectivePitchRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("25%");
		childLayoutHorizontal();
		// The float product is joined to "px", so at scale 1.5 the padding is "15.0px".
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		control(new CollectivePitchHelixCheckbox(this, "checkBoxPitchHelix"));
	}
}
