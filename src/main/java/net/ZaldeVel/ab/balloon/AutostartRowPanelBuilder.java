/*
 * Builds a horizontal row 22 scaled pixels high that places the half-width label panel and then
 * the half-width checkbox panel side by side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AutostartRowPanelBuilder extends PanelBuilder {
	MusicPanelBuilder parent;

	AutostartRowPanelBuilder(MusicPanelBuilder musicPanelBuilder) {
		super();
		this.parent = musicPanelBuilder; 
		this.childLayoutHorizontal();
		this.height(MainApp.resolutionScale * 22 +"px");
		
		panel(new AutostartLabelPanelBuilder(this));
		panel(new AutostartCheckPanelBuilder(this));
	}

}
