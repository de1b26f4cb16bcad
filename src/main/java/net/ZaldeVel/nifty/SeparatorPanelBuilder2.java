/*
 * Adds an empty gap, 6 high and with no width set, between the file list and the file type row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SeparatorPanelBuilder2 extends PanelBuilder {

	@SuppressWarnings("unused")
	private FileSelectionBodyPanelBuilder parent;
	
	SeparatorPanelBuilder2(FileSelectionBodyPanelBuilder callingElement) {

		super();
		parent = callingElement;
		// At a scale of 2 this gives "12.0px".
		height(6.f * MainApp.resolutionScale + "px" );

	};
}
