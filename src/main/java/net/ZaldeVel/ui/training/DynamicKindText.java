/*
 * Builds a left-aligned black label in the FontManager font, 22 scaled pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The text for the generic "Kind" label
 * 
 */
final class DynamicKindText extends TextBuilder {
	
	private DynamicKindLabelCell parent;
	
	DynamicKindText(DynamicKindLabelCell parent) {
		super();
		this.parent = parent;
		height(22.0F * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Goes up four parent links to the row builder, then on to the ring menu config for the
		// key "ringKind".
		text(parent.parent.parent.parent.body.window.ringMenu.config.getString("ringKind"));
	}
}
