/*
 * Black, left-aligned label, 22 scaled pixels tall, in the shared font; it climbs the label panel,
 * row, column and window owners to the dialog screen's localizer for the windActive text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class WindActivationLabel extends TextBuilder {
	private WindActivationLabelPanel owner;

	WindActivationLabel(WindActivationLabelPanel owner) {
		this.owner = owner;
		
		height((22 * MainApp.resolutionScale) + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(owner.owner.owner.windowBuilder.owner.localizer.getText("windActive"));
	}
}
