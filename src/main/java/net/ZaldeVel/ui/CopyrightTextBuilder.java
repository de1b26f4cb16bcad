package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The copyright text.
 */
final class CopyrightTextBuilder extends TextBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	private DownloadListPanel owner;
	
	CopyrightTextBuilder(final DownloadListPanel owner) {
		super();
		this.owner = owner;
		font(FontManager.getInstance().getFontName());
		color(Color.BLACK);
		// The text is a literal and does not come from the localizer.
		text("Copyright 2025 by www.rotorsim.example");
	}
}
