package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Field of the Nifty text field: white with a dark border.
 */
final class TextFieldStyle2 extends StyleBuilder {
	private NiftyTheme theme;

	TextFieldStyle2(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-textfield#field");
		childLayoutCenter();
		// Clipping keeps text that is longer than the field from drawing outside it.
		childClip(true);
		backgroundColor(NiftyTheme.whiteColor);
		padding("0px,2px");
	}
}
