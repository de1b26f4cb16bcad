/*
 * Builds the sun glare row, 22 pixels high times the scale, with the 80% label panel to the left
 * of the 20% checkbox panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SunGlareRowBuilder extends PanelBuilder {
	
	SettingsListPanelBuilder parent;
	
	SunGlareRowBuilder(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
        height(((float)22)*MainApp.resolutionScale+"px");
        panel(new SunGlareLabelPanelBuilder(this));
        panel(new SunGlareCheckBoxPanelBuilder(this));
	}
}
