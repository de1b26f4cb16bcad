/*
 * An empty panel with centered child layout that adds 6 pixels times resolutionScale of vertical
 * space; at scale 2 that is 12 pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerBelowObjectType extends PanelBuilder {

	private CargoPanelBuilder owner;

	SpacerBelowObjectType(CargoPanelBuilder owner) {
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6 * MainApp.resolutionScale + "px");
	}
}
