/*
 * Left-aligned black label in the FontManager font, 22 pixels times resolutionScale tall, showing
 * the text for the localized "rtOrientation" key.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The localized orientation label
 *
 */
final class OrientationLabelBuilder extends TextBuilder {
	private OrientationLabelCellBuilder parent;

	OrientationLabelBuilder(final OrientationLabelCellBuilder cellBuilder) {
		parent = cellBuilder;
		// label
		height("" + (22 * resolutionScale) + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// The text is read during construction through the parent chain up to the ReactionWindow,
		// so every enclosing builder must set its parent or host field first.
		text(cellBuilder.parent.parent.host.owner.localizer.localize("rtOrientation"));
	}
}
