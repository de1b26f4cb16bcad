/*
 * Builds the full-width header strip of the feed forward panel: a vertical panel in the theme's
 * mid colour, with a scaled 10 px left padding, holding the header caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class FeedForwardHeaderPanel2 extends PanelBuilder {
	private FeedForwardPanel owner;

	FeedForwardHeaderPanel2(FeedForwardPanel owner) {
		this.owner = owner;
		childLayoutVertical();
		focusable(false);
		backgroundColor(NiftyTheme.midColorHex);
		width("100%");
		paddingLeft(10 * MainApp.resolutionScale + "px");
		text(new FeedForwardHeaderText(this));
	}
}
