/*
 * Builds the centred black label below slider 0, 40 by 20 px before scaling, initially reading 0
 * degrees.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Controller0PitchText extends TextBuilder {
	
	private Controller0Row parent;
	
	
	Controller0PitchText(Controller0Row parent, String id) {
		super(id);
		
		this.parent = parent;
		
		alignCenter();
		textHAlignCenter();
		
		height( 20*MainApp.resolutionScale + "px");
		width( 40*MainApp.resolutionScale + "px");
		
		font(FontManager.getInstance().getFontName());
		
		color(Color.BLACK);
		
		text("0\u00b0");
	}
}
