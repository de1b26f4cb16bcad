/*
 * An empty spacer in the settings list, 6 pixels high times the scale, with no children; at scale
 * 1.0 its height is 6.0px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SeparatorPanel4Builder extends PanelBuilder {
	
	private SettingsListPanelBuilder parent;
	
	SeparatorPanel4Builder(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutCenter();
        height(((float)6)*MainApp.resolutionScale+"px");
	}
}
