/*
 * Builds an empty, center-laid-out spacer panel, 6 pixels high scaled by MainApp.resolutionScale,
 * for the cargo panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeSettingsBottomSpacerBuilder extends PanelBuilder {

	private CargoPanelBuilder parent;

	RopeSettingsBottomSpacerBuilder(CargoPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutCenter();
		height((6f*MainApp.resolutionScale) + "px");
	}
}
