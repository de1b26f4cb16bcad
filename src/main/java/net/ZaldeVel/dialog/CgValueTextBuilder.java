/*
 * Builds the text element that shows the calibration value: black, right-aligned, the full width
 * of its panel, scaled to 22px high, in the application font.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

final class CgValueTextBuilder extends TextBuilder {
	private CgValuePanelBuilder owner;

	CgValueTextBuilder(CgValuePanelBuilder owner, String id) {
		super(id);
		this.owner = owner;
		this.height(22.0F * resolutionScale + "px");
		this.width("100%");
		this.font(FontManager.getInstance().getFontName());
		this.color(Color.BLACK);
		this.textHAlignRight();
		// The text reads "0mm" until something updates the element with id sliderCGValue.
		this.text("0mm");
	}
}
