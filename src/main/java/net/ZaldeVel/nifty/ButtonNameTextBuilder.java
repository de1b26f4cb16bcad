/*
 * Configures the black, left-aligned, 20-high label with 4 units of left padding that shows a
 * button's name. The id is passed in by the name cell.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ButtonNameTextBuilder extends TextBuilder {

	@SuppressWarnings("unused")
	private ButtonNamePanelBuilder parent;
	
	ButtonNameTextBuilder(ButtonNamePanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		width("100%");
		alignLeft();
		textHAlignLeft();
		height(20.f * MainApp.resolutionScale + "px" );
		focusable(false);
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.f * MainApp.resolutionScale + "px" );
		color(Color.BLACK);	    
		// Nifty fills this from the button parameter supplied where the control is used.
		text("$button");
	};
}
