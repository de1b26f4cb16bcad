/*
 * Lays out one settings row, 22 pixels high times the scale: the 80% label panel first, then the
 * 20% drop-down panel, from left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AntialiasingRowBuilder2 extends PanelBuilder {
	
	SettingsListPanelBuilder parent;

	AntialiasingRowBuilder2(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
        height(((float)22)*MainApp.resolutionScale+"px");
        // The order of these calls sets the horizontal order, and the two widths add up to 100%.
        panel(new AntialiasingLabelPanelBuilder(this));
        panel(new AntialiasingDropDownPanelBuilder2(this));
	}
}
