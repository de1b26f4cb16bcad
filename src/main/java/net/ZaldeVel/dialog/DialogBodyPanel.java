/*
 * Lays out a box of 290 by 145 pixels, scaled by the resolution factor, holding three panels
 * stacked vertically in the order they are added.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DialogBodyPanel extends PanelBuilder {
	PanelCenterBuilder parent;

	DialogBodyPanel(PanelCenterBuilder parent) {
		this.parent = parent;
		
		width((290 * MainApp.resolutionScale) + "px");
		height((145 * MainApp.resolutionScale) + "px");
		
		childLayoutVertical();
		panel(new SettingsPanel(this));
		panel(new DontShowAgainRowBuilder(this));
		panel(new OkButtonRowBuilder(this));
	}

}
