/*
 * Builds a right-aligned horizontal row holding the empty text element "textFilename".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FilenameRowPanelBuilder extends PanelBuilder {
	@SuppressWarnings("unused")
	private MusicPanelBuilder parent;

	FilenameRowPanelBuilder(MusicPanelBuilder musicPanelBuilder) {
		super();
		this.parent = musicPanelBuilder; 
		this.childLayoutHorizontal();
		this.alignRight();
		text(new FilenameLabelBuilder(this, "textFilename"));
	}
}
