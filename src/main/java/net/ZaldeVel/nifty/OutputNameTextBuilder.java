/*
 * Configures the black, left-aligned, 20-high label with 4 units of left padding that shows an
 * analog output's name.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class OutputNameTextBuilder extends TextBuilder {

	@SuppressWarnings("unused")
	private OutputNamePanelBuilder parent;
	
	OutputNameTextBuilder(OutputNamePanelBuilder callingElement, final String id) {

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
		// The $ prefix makes Nifty fill this from the outputName parameter given where the control
		// is used.
		text("$outputName");
	};
}
