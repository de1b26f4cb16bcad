/*
 * Black, left-aligned label, 22 scaled pixels tall, in the shared font; its text is looked up
 * under speedkmh through the owner chain up to the dialog screen's localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class TurbulentSpeedLabel extends TextBuilder {
	private TurbulentSpeedLabelPanel owner;

	TurbulentSpeedLabel(TurbulentSpeedLabelPanel owner) {
		this.owner = owner;
		
		height((22 * MainApp.resolutionScale) + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(owner.owner.owner.windowBuilder.owner.localizer.getText("speedkmh"));
	}
}
