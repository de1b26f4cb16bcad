/*
 * A quarter-width cell of CyclicNickRow that holds the checkbox with id "checkBoxNickMe", padded
 * 10 px per side times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CyclicNickMeCell extends PanelBuilder{

	private CyclicNickRow parentBuilder;

	CyclicNickMeCell(final CyclicNickRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		width("25%");
		childLayoutHorizontal();
		paddingLeft((10.0F * MainApp.resolutionScale)+"px");
		paddingRight((10.0F * MainApp.resolutionScale)+"px");
		control(new CyclicNickMeCheckbox(this, "checkBoxNickMe"));
	}
}
