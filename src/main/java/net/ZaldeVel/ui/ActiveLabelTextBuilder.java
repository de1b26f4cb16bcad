/*
 * Black, left-aligned label for the active row in the shared font, 22 scaled pixels tall, its text
 * looked up under "notificationActive".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ActiveLabelTextBuilder extends TextBuilder {

	private ActiveLabelPanelBuilder owner;

	ActiveLabelTextBuilder(final ActiveLabelPanelBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.height((22 * MainApp.resolutionScale) + "px"); //$NON-NLS-1$
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Climbs label panel, active row, content builder, window builder and popup; this works
		// because each parent sets its owner before creating children.
		text(this.owner.owner.owner.window.popup.strings.getText("notificationActive"));

	}
}
