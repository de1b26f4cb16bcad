/*
 * Builds the black, left-aligned object zoom caption, 22 scaled pixels tall, in the shared font
 * manager's font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ObjectZoomLabel extends TextBuilder {

	private ObjectZoomLabelPanel parent;

	ObjectZoomLabel(ObjectZoomLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// Getting the text walks up the parent chain, so this.parent must be set first.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("objectZoom"));
		}
	}
}
