/*
 * Shows the message as black, wrapped, left-aligned text filling the message area.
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
final class WarningMessageTextBuilder extends TextBuilder {
	private WarningMessageBuilder parent;

	WarningMessageTextBuilder(final WarningMessageBuilder parent){
		super();
		this.parent = parent;

		// Follows the body, the panel and MessageWindowBuilder up to that builder's owner, whose
		// message must be set before building.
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
