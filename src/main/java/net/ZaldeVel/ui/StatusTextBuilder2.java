/*
 * Builds the left-aligned black caption that sits next to the active check box.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The label.
 */
final class StatusTextBuilder2 extends TextBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private StatusLabelPanelBuilder owner;
	
	StatusTextBuilder2(final StatusLabelPanelBuilder owner) {
		super();
		this.owner = owner;
		height(22f * resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Five owner steps lead from the label panel through the status row, the main panel and
		// the window builder to FixedStickPopup, whose localizer supplies the text. That localizer
		// must be set before the window is built.
		text(owner.owner.owner.owner.owner.settings.getString("fixedStickIsActive"));
	}
}
