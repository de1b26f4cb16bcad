/*
 * Shows WarningWindow's message as black, wrapped, left-aligned text filling the message area.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The actually message text in 
 * the message panel.
 * 
 */
final class WarningDialogMessageTextBuilder extends TextBuilder {

	private WarningDialogMessageBuilder parent;

	WarningDialogMessageTextBuilder(final WarningDialogMessageBuilder parent){
		super();
		this.parent = parent;

		// Reads the message through the body, content builder and window builder; WarningWindow
		// assigns message before building, so the real text is seen.
		text(parent.parent.parent.owner.owner.message);
		width("100%");
		height("100%");
		wrap(true);
		focusable(false);
		textHAlignLeft();
		textVAlignCenter();
		color(Color.BLACK);
		font(FontManager.getInstance().getFontName());
	}
}
