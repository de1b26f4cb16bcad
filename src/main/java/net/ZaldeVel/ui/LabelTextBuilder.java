/*
 * Configures the black, left-aligned label text of a row, 80% wide and 20 scaled pixels tall,
 * which shows the owner's labels entry at index.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LabelTextBuilder extends TextBuilder
{
	private LabelRowPanelBuilder parent;

	LabelTextBuilder(LabelRowPanelBuilder r, int index)
	{
		parent = r;
			width("80%");
			alignLeft();
			textHAlignLeft();
			height(20 * MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
			paddingLeft(4 * MainApp.resolutionScale + "px");
			color(Color.BLACK);
			// The index must lie within the labels array, or an ArrayIndexOutOfBoundsException is
			// thrown; index 0 shows the first label.
			text(parent.parent.window.owner.labels[index]);
	}
}
