/*
 * An empty spacer panel 16 px tall times the resolution scale that separates the Roll row from the
 * Pitch row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RollPitchGap extends PanelBuilder {
	private FeedForwardPanel owner;

	RollPitchGap(FeedForwardPanel owner) {
		this.owner = owner;
		childLayoutCenter();
		height(16 * MainApp.resolutionScale + "px");
	}
}
