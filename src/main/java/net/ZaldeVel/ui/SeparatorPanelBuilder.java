package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical gap of 6 px scaled between rows of the settings list.
 */
final class SeparatorPanelBuilder extends PanelBuilder {
	
	private SettingsListPanelBuilder parent;
	
	SeparatorPanelBuilder(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutCenter();
        height(((float)6)*MainApp.resolutionScale+"px");
	}
}
