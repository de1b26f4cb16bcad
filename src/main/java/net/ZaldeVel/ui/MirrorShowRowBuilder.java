/*
 * Builds the mirror-show row, 22 pixels high times the scale: the 80% label panel first, then the
 * 20% drop-down panel to its right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class MirrorShowRowBuilder extends PanelBuilder {
	
	SettingsListPanelBuilder parent;
	
	MirrorShowRowBuilder(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
        height(((float)22)*MainApp.resolutionScale+"px");
        panel(new MirrorShowLabelPanelBuilder(this));
        panel(new MirrorShowDropDownPanelBuilder(this));
	}
}
