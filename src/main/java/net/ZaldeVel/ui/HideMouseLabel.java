/*
 * Builds the left-aligned black hide-mouse caption, 22 scaled pixels tall, using the font name
 * from the shared font manager.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HideMouseLabel extends TextBuilder {

	private HideMouseLabelPanel parent;

	HideMouseLabel(HideMouseLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// The strings are reached through the parent chain, which needs this.parent set above.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("hideMouse"));
		}
	}
}
