/*
 * Builds the quarter-width cell at the right end of the rudder row, padded 10 scaled pixels on
 * each side. It holds the checkbox with the id "checkBoxRudderHelix", the id that PromenadePopup2
 * and the listeners look up.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RudderHelixCheckPanelBuilder extends PanelBuilder {
	private RudderRowPanelBuilder rowBuilder;

	RudderHelixCheckPanelBuilder(final RudderRowPanelBuilder rowBuilder) {
		this.rowBuilder = rowBuilder;

		width("25%");
		
		childLayoutHorizontal();
		paddingLeft(10*MainApp.resolutionScale+"px");
		paddingRight(10*MainApp.resolutionScale+"px");

		control(new RudderHelixCheckboxBuilder(this, "checkBoxRudderHelix"));		
	}
}
