package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel owned by an IdleUpPitchRowBuilder, 10 px wide before scaling.
 */
final class IndentSpacer extends PanelBuilder {
	private IdleUpPitchRowBuilder owner;

	IndentSpacer(IdleUpPitchRowBuilder owner) {
		this.owner = owner;
		width(10 * MainApp.resolutionScale + "px");
	}
}
