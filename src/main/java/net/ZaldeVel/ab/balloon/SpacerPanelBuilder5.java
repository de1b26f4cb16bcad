/*
 * Builds an empty panel with centered child layout that only adds 6 scaled pixels of height
 * between other rows.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder5 extends PanelBuilder {
	@SuppressWarnings("unused")
	private MusicPanelBuilder parent;

	SpacerPanelBuilder5(MusicPanelBuilder musicPanelBuilder) {
		super();

		this.parent = musicPanelBuilder;

		this.childLayoutCenter();
		
		this.height(MainApp.resolutionScale * 6 + "px");
	}
}
