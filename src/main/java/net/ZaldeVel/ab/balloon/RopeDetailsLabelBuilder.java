/*
 * Black, left-aligned label for the details row, in the font FontManager supplies. Its text comes
 * from BalloonPopup's localizer, reached through DetailsLabelCellBuilder, DetailsRowBuilder,
 * BalloonContentBuilder and BalloonWindowBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RopeDetailsLabelBuilder extends TextBuilder {

	private DetailsLabelCellBuilder parent;

	RopeDetailsLabelBuilder(DetailsLabelCellBuilder parent){
		this.parent = parent;
		height(22f*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(parent.parent.parent.parent.parent.localizer.get("ropeDetailsgrad"));
	}

}
