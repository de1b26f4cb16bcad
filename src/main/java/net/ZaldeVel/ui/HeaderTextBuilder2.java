package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The info text of the main application.
 */
final class HeaderTextBuilder2 extends TextBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private DownloadListPanel owner;
	
	/**
	 * Shows the application info text in black in the common font.
	 */
	HeaderTextBuilder2(final DownloadListPanel owner) {
		super();
		this.owner = owner;
		font(FontManager.getInstance().getFontName());
		color(Color.BLACK);
		text("FlightSim " + MainApp.getMajorVersion() + ".0." + MainApp.getBuildNumber() + " - " + MainApp.getTitleSuffix());
	}
}
