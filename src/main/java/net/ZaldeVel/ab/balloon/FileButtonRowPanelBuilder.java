/*
 * Builds a left-aligned horizontal row holding a single button "musicButtonFile", labeled from the
 * text bundle reached through the music panel's window.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FileButtonRowPanelBuilder extends PanelBuilder {
	@SuppressWarnings("unused")
	private MusicPanelBuilder parent;

	FileButtonRowPanelBuilder(MusicPanelBuilder musicPanelBuilder) {
		super();
		this.parent = musicPanelBuilder; 
		this.childLayoutHorizontal();
		this.alignLeft();
		control(new FileButtonBuilder(this, "musicButtonFile", this.parent.window.popup.textBundle.getText("musicButtonFile")));
	}
}
