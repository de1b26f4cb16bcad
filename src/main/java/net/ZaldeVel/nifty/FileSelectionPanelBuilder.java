/*
 * Wraps the file selection body in a vertical, non-focusable panel that is 600 wide.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FileSelectionPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private FileSelectionControlBuilder parent;
	
	FileSelectionPanelBuilder(FileSelectionControlBuilder callingElement) {

		super();
		parent = callingElement;
		childLayoutVertical();
		focusable(false);
		// The rows (590) and the list (580 + 20 margins) are sized to fit within this width. At a
		// scale of 1 it gives "600.0px".
		width(600.f * MainApp.resolutionScale + "px" );
		panel(new FileSelectionBodyPanelBuilder(this));
	};
}
