/*
 * Configures the 30-wide, 20-high, right-aligned #value label in a stick output row, with 4 units
 * of padding on each side and black text.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ValueTextBuilder extends TextBuilder {

	@SuppressWarnings("unused")
	private StickOutputPanelBuilder parent;
	
	ValueTextBuilder(StickOutputPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		width(30.f * MainApp.resolutionScale + "px" );
		// Right alignment keeps the number against the side next to the spacer and calibrate
		// button.
		alignRight();
		textHAlignRight();
		height(20.f * MainApp.resolutionScale + "px" );
		focusable(false);
		font(FontManager.getInstance().getFontName());
		// At a scale of 1 each padding is "4.0px".
		paddingLeft(4.f * MainApp.resolutionScale + "px" );
		paddingRight(4.f * MainApp.resolutionScale + "px" );
		color(Color.BLACK);	    
		// Starts as the literal 0, not a $ parameter, so every row shows 0 when it is built.
		text("0");
	};
}
