package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Builder for the coloring variable label.
 */
final class VariableLabelTextBuilder extends TextBuilder {
	/** Parent panel builder. */
	private VariableLabelColumnPanelBuilder parentColumn;
	
	/**
	 * Construct a new VariableLabelTextBuilder object.
	 * @param parent Parent panel builder.
	 */
	VariableLabelTextBuilder(final VariableLabelColumnPanelBuilder parent) {
		// The height equals the row height, so the text fills the row.
		super();
		this.parentColumn = parent;
		height(22.0F * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// The label text comes from the popup's localizer through the parent chain.
		text(parent.parentRow.parentPanel.windowBuilder.popup.config.getString("flightPathVariable"));
	}
}
