/*
 * Builds a black label reading Expo, 150 by 20 px before scaling, in the font that FontManager
 * supplies.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ExpoLabelText extends TextBuilder {

private ExpoPanel parent;

	ExpoLabelText (ExpoPanel parent, String id) {
		super(id);
		this.parent = parent;
		
		// Both the text and the element are left-aligned, matching the other label rows.
		textHAlignLeft();
		alignLeft();
        
        height( 20*MainApp.resolutionScale + "px");
        width( 150*MainApp.resolutionScale + "px");
        
        font(FontManager.getInstance().getFontName());
        
        color(Color.BLACK);
        
        text("Expo");
	}
}
