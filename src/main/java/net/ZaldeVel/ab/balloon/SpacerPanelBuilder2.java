/*
 * Builds an empty panel with centered child layout that only adds 16 scaled pixels of height, a
 * larger gap than the other spacers.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder2 extends PanelBuilder {
	@SuppressWarnings("unused")
	private MusicPanelBuilder parent;

	SpacerPanelBuilder2(MusicPanelBuilder musicPanelBuilder) {
		super();

		this.parent = musicPanelBuilder;

		this.childLayoutCenter();
		
		this.height(MainApp.resolutionScale * 16 + "px");
	}
}
