/*
 * Builds a left-aligned black label reading D/R, 150 by 20 px before scaling, in the font that
 * FontManager supplies.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class DrLabelText extends TextBuilder {
	
	private DrLabelPanel parent;

	DrLabelText(DrLabelPanel parent, String id) {
		super(id);
		this.parent = parent;
		
		alignLeft();
		textHAlignLeft();
		
		height( 20*MainApp.resolutionScale + "px");
		width( 150*MainApp.resolutionScale + "px");
		
		font(FontManager.getInstance().getFontName());
		
		color(Color.BLACK);
		
		text("D/R");
	}
}
