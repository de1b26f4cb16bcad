/*
 * Builds one horizontal row 22 px tall times the resolution scale. It holds the label at 20%, the
 * slider at 60% and the value text at 20%, which together fill the width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NickRow extends PanelBuilder {
	private FeedForwardPanel owner;

	NickRow(FeedForwardPanel owner) {
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");
		panel(new NickLabelPanel(this));
		panel(new NickSliderPanel(this));
		panel(new NickValuePanel(this));
	}
}
