package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed-size black "D/R" caption of the stick curve control; StickCurveController writes the
 * value into it.
 */
final class Resources extends TextBuilder {

	private DragBarBuilder parent;

	Resources(DragBarBuilder parent, String id) {
		super(id);
		this.parent = parent;

		alignLeft();
		textHAlignLeft();
		// Both sizes follow MainApp.resolutionScale: at scale 2 the caption is 40 by 300 px.
		height(20 * MainApp.resolutionScale + "px");
		width(150 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		color(Color.BLACK);
		text("D/R");
	}
}
