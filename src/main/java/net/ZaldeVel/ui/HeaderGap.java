/*
 * A full-width empty panel 16 px tall times the resolution scale, placed directly below the feed
 * forward header.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeaderGap extends PanelBuilder {
	private FeedForwardPanel owner;

	HeaderGap(FeedForwardPanel owner) {
		this.owner = owner;
		height(16 * MainApp.resolutionScale + "px");
		width("100%");
	}
}
