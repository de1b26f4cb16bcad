/*
 * Builds a full-size, wrapping, non-focusable black text element whose content is the message
 * reached through the owner chain of the given sound settings panel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * Wrapped message text control
 */
final class NewsTextBuilder extends TextBuilder {

	private SoundSettingsPanelBuilder holder;

	NewsTextBuilder(final SoundSettingsPanelBuilder panel) {
		super();

		holder = panel;

		width("100%");
		height("100%");
		wrap(true);
		focusable(false);
		textHAlignLeft();
		// Left alignment with vertical centering puts a short message in the middle of the panel's
		// height.
		textVAlignCenter();
		color(Color.BLACK);
		text(panel.owner.owner.root.owner.owner.message);
		font(FontManager.getInstance().getFontName());
	}
}
