/*
 * Builds the 130-wide left cell of a button row, which holds the #buttonName label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonNamePanelBuilder extends PanelBuilder {

	private ControlRowBuilder parent;
	
	ButtonNamePanelBuilder(ControlRowBuilder callingElement) {

		super();
		parent = callingElement;
		width(130.f * MainApp.resolutionScale + "px" );
		focusable(false);
		childLayoutHorizontal();
		
		// The #-prefixed id is resolved inside each control instance, so every row's label can be
		// looked up separately.
		text(new ButtonNameTextBuilder(this, "#buttonName"));		
	};
}
