/*
 * An empty spacer panel 16 px tall times the resolution scale that separates the Nick row from the
 * Roll row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NickRollGap extends PanelBuilder {
	private FeedForwardPanel owner;

	NickRollGap(FeedForwardPanel owner) {
		this.owner = owner;
		childLayoutCenter();
		height(16 * MainApp.resolutionScale + "px");
	}
}
