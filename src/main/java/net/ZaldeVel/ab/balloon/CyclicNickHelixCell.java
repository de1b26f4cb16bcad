/*
 * A quarter-width cell of CyclicNickRow that holds the checkbox with id "checkBoxNickHelix",
 * padded 10 px per side times the scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CyclicNickHelixCell extends PanelBuilder{

	private CyclicNickRow parentBuilder;

	CyclicNickHelixCell(final CyclicNickRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("25%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		control(new CyclicNickHelixCheckbox(this, "checkBoxNickHelix"));
	}
}
