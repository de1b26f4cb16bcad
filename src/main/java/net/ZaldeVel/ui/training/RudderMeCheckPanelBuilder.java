/*
 * Builds the quarter-width middle cell of the rudder row, padded 10 scaled pixels on each side. It
 * holds the checkbox with the id "checkBoxRudderMe", which CheckBoxSyncListener2 keeps opposite to
 * the Helix box.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RudderMeCheckPanelBuilder extends PanelBuilder {
	private RudderRowPanelBuilder rowBuilder;

	RudderMeCheckPanelBuilder(final RudderRowPanelBuilder rowBuilder) {
		this.rowBuilder = rowBuilder;

		width("25%");
		childLayoutHorizontal();
		paddingLeft(10*MainApp.resolutionScale+"px");
		paddingRight(10*MainApp.resolutionScale+"px");

		control(new RudderMeCheckboxBuilder(this, "checkBoxRudderMe"));		
	}
}
