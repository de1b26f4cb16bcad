/*
 * Builds a text element with the given id that starts empty. It takes 90% of its row and is
 * right-aligned with right-aligned text. It is black, in the shared font, 40 scaled pixels high
 * with 4 scaled pixels of left padding.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FilenameLabelBuilder extends TextBuilder {
	@SuppressWarnings("unused")
	private FilenameRowPanelBuilder parent;

	FilenameLabelBuilder(FilenameRowPanelBuilder filenameRowPanelBuilder, String id) {
		super(id);

		this.parent = filenameRowPanelBuilder;

		width("90%"); 
		alignRight();
		textHAlignRight();

		height(MainApp.resolutionScale * 40 +"px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(MainApp.resolutionScale * 4 +"px");
		color(Color.BLACK);
		this.text("");

	}
}
