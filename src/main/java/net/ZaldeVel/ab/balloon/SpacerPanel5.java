/*
 * Builds an empty, centre-laid panel 6 scaled pixels tall for the basket window, which only adds
 * vertical space between the rows around it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanel5 extends PanelBuilder {
	private BasketWindowContentPanel parent;

	SpacerPanel5(BasketWindowContentPanel basketWindowContentPanel) {
		parent = basketWindowContentPanel;
		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");
	}
}
