/*
 * Builds a vertical column 350 px wide times the resolution scale. It stacks a header, then the
 * Nick, Roll and Pitch rows, with a 16 px scaled gap panel before each row. The hasGyro and
 * hasFlightModes flags are read through the owner chain. If either flag is set, the column keeps
 * its width but gets no children.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FeedForwardPanel extends PanelBuilder {
	private IdleUpPitchRowBuilder owner;
	FeedForwardPanel(IdleUpPitchRowBuilder owner) {
		this.owner=owner;
		childLayoutVertical();
		width(350 * MainApp.resolutionScale + "px");
		focusable(false);
		// the feed forward rows are only built when both settings flags are off
		if(!owner.owner.owner.owner.owner.owner.owner.hasGyro)
		if(!owner.owner.owner.owner.owner.owner.owner.hasFlightModes) {
			panel(new FeedForwardHeaderPanel2(this));
			panel(new HeaderGap(this));
			panel(new NickRow(this));
			panel(new NickRollGap(this));
			panel(new RollRow(this));
			panel(new RollPitchGap(this));
			panel(new PitchRow(this));
		}
	}
}
