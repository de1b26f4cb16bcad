/*
 * Builds the centred black label above slider 4, 40 by 20 px before scaling, initially reading 0%.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Controller4PercentText extends TextBuilder {
	
	private Controller4Row parent;
	
	
	Controller4PercentText(Controller4Row parent, String id) {
		super(id);
		
		this.parent = parent;
		
		alignCenter();
		textHAlignCenter();
		
		// Sizes are multiplied by MainApp.resolutionScale, so a scale of 2 gives an 80 by 40 px
		// label.
		height( 20*MainApp.resolutionScale + "px");
		width( 40*MainApp.resolutionScale + "px");
		
		font(FontManager.getInstance().getFontName());
		
		color(Color.BLACK);
		
		text("0%");
	}
}
