/*
 * An empty panel with centered child layout that adds 6 pixels times resolutionScale of vertical
 * space, 12 at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerBelowArea extends PanelBuilder {

	private CargoPanelBuilder owner;

	SpacerBelowArea(CargoPanelBuilder owner) {
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6 * MainApp.resolutionScale + "px");
	}
}
