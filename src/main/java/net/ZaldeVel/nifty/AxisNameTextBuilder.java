/*
 * Configures the black, left-aligned label, 20 high with 4 units of left padding, that shows the
 * axis name inside its cell.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class AxisNameTextBuilder extends TextBuilder {

	@SuppressWarnings("unused")
	private AxisNamePanelBuilder parent;
	
	AxisNameTextBuilder(AxisNamePanelBuilder callingElement) {

		super();
		parent = callingElement;
		width("100%");
		alignLeft();
		textHAlignLeft();
		height(20.f * MainApp.resolutionScale + "px" );
		focusable(false);
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.f * MainApp.resolutionScale + "px" );
		color(Color.BLACK);	    
		// The $ prefix makes Nifty fill this text from the axisName parameter given where the
		// control is used.
		text("$axisName");
	};
}
