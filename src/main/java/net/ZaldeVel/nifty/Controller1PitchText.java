/*
 * Builds the centred black label below slider 1, 40 by 20 px before scaling, initially reading 0
 * degrees.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Controller1PitchText extends TextBuilder {
	
	private Controller1Row parent;
	
	
	Controller1PitchText(Controller1Row parent, String id) {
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
