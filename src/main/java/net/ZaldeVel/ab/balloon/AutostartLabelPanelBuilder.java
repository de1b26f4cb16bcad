/*
 * Builds a half-width panel with horizontal child layout and 10 scaled pixels of padding on each
 * side, holding the autostart label text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AutostartLabelPanelBuilder extends PanelBuilder {
	AutostartRowPanelBuilder parent;

	AutostartLabelPanelBuilder(AutostartRowPanelBuilder autostartRowPanelBuilder) {
		super();

		this.parent = autostartRowPanelBuilder;

		this.width("50%");
		this.childLayoutHorizontal();

		this.paddingLeft(MainApp.resolutionScale * 10 + "px");
		this.paddingRight(MainApp.resolutionScale * 10 + "px");
		
		text(new AutostartTextBuilder(this));		
	}
}
