/*
 * Takes the left 20% of the Nick row and holds the "Nick" caption, with a left padding of 10 px
 * times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NickLabelPanel extends PanelBuilder {
	private NickRow owner;

	NickLabelPanel(NickRow owner) {
		this.owner = owner;
		width("20%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		text(new NickLabelText(this));
	}
}
