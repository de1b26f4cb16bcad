/*
 * Styles the text inside Nifty text fields with base-font, darkColor text and selection, left and
 * centered alignment, and no mouse hits.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

final class TextFieldStyle extends StyleBuilder {
	private NiftyTheme theme;
	
	/**
	 * Configure the style
	 */
	TextFieldStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-textfield#text");

		base("base-font");
		color(NiftyTheme.darkColor);
		selectionColor(NiftyTheme.darkColor);
		
		visibleToMouse(false);
		alignLeft();
		valignCenter();
		textHAlignLeft();
	}
}
