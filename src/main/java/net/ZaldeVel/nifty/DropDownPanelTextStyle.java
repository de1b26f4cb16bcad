package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Text panel of the Nifty drop down: white, clipped.
 */
final class DropDownPanelTextStyle extends StyleBuilder {
	private NiftyTheme theme;

	DropDownPanelTextStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-drop-down#panel-text");
		childLayoutCenter();
		// Clipping keeps long entries from drawing outside the panel.
		childClip(true);
		backgroundColor(NiftyTheme.whiteColor);
		padding("0px,2px");
		// "*" gives this panel the width its siblings leave.
		width("*");
	}
}
