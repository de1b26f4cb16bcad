/*
 * Builds the FXAA settings row, 22 pixels high times the scale: the label panel (80%) and then the
 * drop-down panel (20%), which together fill the width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FxaaRowBuilder extends PanelBuilder {
	
	SettingsListPanelBuilder parent;
	
	FxaaRowBuilder(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
        height(((float)22)*MainApp.resolutionScale+"px");
        panel(new FxaaLabelPanelBuilder(this));
        panel(new FxaaDropDownPanelBuilder(this));
	}
}
