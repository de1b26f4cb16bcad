/*
 * Builds the black, left-aligned player name caption, 22 scaled pixels tall, in the font named by
 * the shared font manager.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PlayerNameLabel extends TextBuilder {

	private PlayerNameLabelPanel parent;

	PlayerNameLabel(PlayerNameLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// The lookup climbs through the label panel and the row, so this.parent must be
			// assigned above.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("playerNameZoom"));
		}
	}
}
