/*
 * Shows black, right-aligned value text that fills its panel. It is 22 px tall times the
 * resolution scale, starts as "0%", and uses the id passed in by its panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class NickValueText extends TextBuilder {
	private NickValuePanel owner;

	NickValueText(NickValuePanel owner, String id) {
		super(id);
		this.owner = owner;
		height(22 * MainApp.resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		color(Color.BLACK);
		textHAlignRight();
		text("0%");
	}
}
