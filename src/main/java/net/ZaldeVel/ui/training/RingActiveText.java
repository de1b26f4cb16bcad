/*
 * Builds a left-aligned black label for the active checkbox, 22 scaled pixels high, in the
 * FontManager font.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The text for the Ring scene's "Active" checkbox
 * 
 */
final class RingActiveText extends TextBuilder {
	
	private RingKindLabelPanelBuilder parent;
	
	RingActiveText(RingKindLabelPanelBuilder parent) {
		this.parent = parent;
		height(22.0F * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Reads "ringActive" from the ring menu config, reached through the parent's row, column
		// and row fields.
		text(parent.row.column.row.body.window.ringMenu.config.getString("ringActive"));
	}
}
