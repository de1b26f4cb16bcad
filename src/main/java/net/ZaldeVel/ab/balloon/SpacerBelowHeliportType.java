/*
 * An empty panel with centered child layout that adds 16 pixels times resolutionScale of vertical
 * space, 24 at scale 1.5.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerBelowHeliportType extends PanelBuilder {

	private CargoPanelBuilder owner;

	SpacerBelowHeliportType(CargoPanelBuilder owner) {
		super();
		this.owner = owner;

		childLayoutCenter();
		height(16 * MainApp.resolutionScale + "px");
	}
}
