/*
 * Builds the black, left-aligned hint font color caption, 22 scaled pixels tall, in the font named
 * by the shared font manager.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HintFontColorLabel extends TextBuilder {

	private HintFontColorLabelPanel parent;

	HintFontColorLabel(HintFontColorLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// The lookup walks up through the label panel and the row, so this.parent must already
			// be assigned.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("hintFontColor"));
		}
	}
}
