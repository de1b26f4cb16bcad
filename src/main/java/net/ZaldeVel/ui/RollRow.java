/*
 * Builds one horizontal row 22 px tall times the resolution scale. It holds the label at 20%, the
 * slider at 60% and the value text at 20%, which together fill the width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RollRow extends PanelBuilder {
	private FeedForwardPanel owner;

	RollRow(FeedForwardPanel owner) {
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");
		panel(new RollLabelPanel(this));
		panel(new RollSliderPanel(this));
		panel(new RollValuePanel(this));
	}
}
