/*
 * Builds a blank text element for the header's first cell. It uses the same height, font,
 * alignment and color as the row labels, so that column keeps the rows' sizing.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

final class HeaderEmptyLabel extends TextBuilder {
	private HeaderLabelCellPanel owner;
	
	HeaderEmptyLabel(HeaderLabelCellPanel headerLabelCellPanel) {
		super();
		this.owner = headerLabelCellPanel;
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		this.text("");
	}
}
