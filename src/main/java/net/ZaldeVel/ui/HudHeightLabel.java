/*
 * Builds the left-aligned black HUD height caption, 22 scaled pixels tall, in the shared font
 * manager's font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HudHeightLabel extends TextBuilder {

	private HudHeightLabelPanel parent;

	HudHeightLabel(HudHeightLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// Reading the text climbs the parent chain, so this.parent must be assigned before
			// this line.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("heightHudZoom"));
		}
	}
}
