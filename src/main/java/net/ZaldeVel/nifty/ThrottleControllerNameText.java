/*
 * Builds the left-aligned black name label in the throttle curve header, 20 px tall before
 * scaling, with a 4 px left pad.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ThrottleControllerNameText extends TextBuilder {

	private ThrottleCurveHeaderPanel parent;
    
	ThrottleControllerNameText(ThrottleCurveHeaderPanel parent) {
		this.parent = parent;
	      
        paddingLeft( 4*MainApp.resolutionScale + "px");
        alignLeft();
        textHAlignLeft();
        height( 20*MainApp.resolutionScale + "px");
        
        font(FontManager.getInstance().getFontName());
        
        color(Color.BLACK);
        
        // Inside a Nifty control definition, $controllerName is replaced by the controllerName
        // attribute given where the control is used, so each instance shows its own name.
        text("$controllerName");		
	}

}
