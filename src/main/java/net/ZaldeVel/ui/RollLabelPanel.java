/*
 * Takes the left 20% of the Roll row and holds the "Roll" caption, with a left padding of 10 px
 * times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RollLabelPanel extends PanelBuilder {
	private RollRow owner;

	RollLabelPanel(RollRow owner) {
		this.owner = owner;
		width("20%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		text(new RollLabelText(this));
	}
}
