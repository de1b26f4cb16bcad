/*
 * Builds a black, left-aligned label 22 scaled pixels high in the shared font showing the
 * localized "musicSetActivation" text. The text is fetched through row, row.row, its parent,
 * window and popup, which must all be set before construction.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class InvertedLabelBuilder extends TextBuilder {
	private ButtonRowLabelCellBuilder row;

	InvertedLabelBuilder(ButtonRowLabelCellBuilder buttonRowLabelCellBuilder) {
		super();

		this.row = buttonRowLabelCellBuilder;

		this.height(MainApp.resolutionScale * 22 + "px");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		this.text(row.row.parent.window.popup.textBundle.getText("musicSetActivation"));
	}
}
