package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Builder for the color map label.
 */
final class ColorMapLabelTextBuilder extends TextBuilder {
	/** Parent panel builder. */
	private ColorMapLabelColumnPanelBuilder parentColumn;
	
	/**
	 * Construct a new ColorMapLabelTextBuilder object.
	 * @param parent Parent panel builder.
	 */
	ColorMapLabelTextBuilder(final ColorMapLabelColumnPanelBuilder parent) {
		// The height equals the row height.
		super();
		this.parentColumn = parent;
		height(22.0F * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// The text comes from the popup's localizer through the parent chain.
		text(parent.parentRow.parentPanel.windowBuilder.popup.config.getString("flightPathColormap"));
	}
}
