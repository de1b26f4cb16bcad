/*
 * Builds a "helixtext"-styled text showing the localized "musicFilename" string, read through the
 * panel's music panel, window and popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class FilenameTextBuilder extends TextBuilder {
	@SuppressWarnings("unused")
	private FilenamePanelBuilder parent;

	FilenameTextBuilder(FilenamePanelBuilder filenamePanelBuilder) {
		super();

	this.parent = filenamePanelBuilder;

	this.style("helixtext");
	this.text(parent.parent.window.popup.textBundle.getText("musicFilename"));
	}
}
