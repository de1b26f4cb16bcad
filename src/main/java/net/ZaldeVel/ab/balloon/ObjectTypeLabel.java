/*
 * Builds the black, left-aligned object type caption in FontManager's font, 22 pixels times
 * resolutionScale high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ObjectTypeLabel extends TextBuilder {

	private ObjectTypeLabelPanel owner;

	/**
	 * Constructor for ObjectType Label Text
	 */
	ObjectTypeLabel(ObjectTypeLabelPanel owner) {
		super();
		this.owner = owner;

		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// Goes label panel, row, CargoPanelBuilder, then two parent links to texts, and reads the
		// key ropeObject.
		text(owner.owner.owner.parent.parent.texts.getString("ropeObject"));
	}
}
