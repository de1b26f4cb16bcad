/*
 * Builds a panel in the "helixbar" style holding the localized filename caption text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FilenamePanelBuilder extends PanelBuilder {
	MusicPanelBuilder parent;

	FilenamePanelBuilder(MusicPanelBuilder musicPanelBuilder) {
		super();

		this.parent = musicPanelBuilder;

		this.style("helixbar");

		text(new FilenameTextBuilder(this));
	}

}
