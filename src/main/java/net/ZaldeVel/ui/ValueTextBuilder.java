/*
 * Builds the right-aligned black text that shows the slider value as a percentage.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The slider value text.
 */
final class ValueTextBuilder extends TextBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private ValueColumnPanelBuilder owner;
	
	ValueTextBuilder(final ValueColumnPanelBuilder owner, final String id) {
		// FixedStickPopup.showSliderValue finds this text by the id passed in here, so
		// ValueColumnPanelBuilder must keep passing "sliderTextValue".
		super(id);
		this.owner = owner;
		height(22f * resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		// Starts at "0%" to match the slider's initial value until the popup writes the stored
		// one.
		text("0%");
	}
}
