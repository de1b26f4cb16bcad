/*
 * Black, left-aligned label for the Nick row in the shared font, 24% wide to match the function
 * heading and 22 scaled pixels tall.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SettingsLabelTextBuilder extends TextBuilder {

	private SettingsRowBuilder owner;

	SettingsLabelTextBuilder(final SettingsRowBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.width("24%");
		this.height((22 * MainApp.resolutionScale) + "px"); //$NON-NLS-1$
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Climbs row, content builder, window and popup to reach the localizer, which works
		// because each owner is set before its children are built.
		text(this.owner.owner.window.popup.strings.getText("notificationFunctionNick"));

	}
}
