/*
 * Builds an empty centered spacer for ShadowPanelBuilder, 16 px times resolutionScale tall; a
 * scale of 1.5 gives "24.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonRowSpacerBuilder extends PanelBuilder {
	private ShadowPanelBuilder owner;

	ButtonRowSpacerBuilder(ShadowPanelBuilder owner) {
		this.owner = owner;
		this.childLayoutCenter();
		this.height(MainApp.resolutionScale * 16f + "px");
	}
}
