/*
 * A quarter-width cell of CyclicRollRow that holds the checkbox with id "checkBoxRollHelix",
 * padded 10 px per side times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CyclicRollHelixCell extends PanelBuilder{

	private CyclicRollRow parentBuilder;

	CyclicRollHelixCell(final CyclicRollRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("25%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		control(new CyclicRollHelixCheckbox(this, "checkBoxRollHelix"));
	}
}
