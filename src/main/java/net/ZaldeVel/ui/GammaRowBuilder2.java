/*
 * Builds the gamma row, 22 pixels high times the scale, with the label panel (80%) to the left of
 * the checkbox panel (20%).
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class GammaRowBuilder2 extends PanelBuilder {
	
	SettingsListPanelBuilder parent;
	
	GammaRowBuilder2(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
        height(((float)22)*MainApp.resolutionScale+"px");
        panel(new GammaLabelPanelBuilder(this));
        panel(new GammaCheckBoxPanelBuilder(this));
	}
}
