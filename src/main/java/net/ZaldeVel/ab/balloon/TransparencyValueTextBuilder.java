package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Builder for the transparency value.
 */
final class TransparencyValueTextBuilder extends TextBuilder {
	/** Parent panel builder. */
	private TransparencyValueColumnPanelBuilder parentColumn;
	
	/**
	 * Construct a new text element builder for the transparency value.
	 * @param parent Parent panel builder.
	 * @param id GUI ID of the element.
	 */
	TransparencyValueTextBuilder(final TransparencyValueColumnPanelBuilder parent, final String id) {
		// The ID "sliderTransparencyValue" is looked up by updateTransparencyText.
		super(id);
		this.parentColumn = parent;

		height(22.0F * MainApp.resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		// A placeholder only; the popup sets the real value right after building.
		text("0%");
	}
}
