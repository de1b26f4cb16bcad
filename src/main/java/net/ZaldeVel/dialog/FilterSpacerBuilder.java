/*
 * Builds an empty centered spacer inside ShadowDetailsPanel, 6 px scaled tall; a scale of 2 gives
 * "12.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FilterSpacerBuilder extends PanelBuilder {
	private ShadowDetailsPanel parent;

	FilterSpacerBuilder(ShadowDetailsPanel parent) {
		this.parent = parent;
		this.childLayoutCenter();
		this.height(MainApp.resolutionScale * 6f + "px");
	}
}
