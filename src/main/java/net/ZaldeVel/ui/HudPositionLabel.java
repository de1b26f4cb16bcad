/*
 * Builds the black, left-aligned HUD position caption, 22 scaled pixels tall, in the font the
 * shared font manager names.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HudPositionLabel extends TextBuilder {

	private HudPositionLabelPanel parent;

	HudPositionLabel(HudPositionLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// The text lookup walks up the parent chain, which needs this.parent set above.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("positionHudZoom"));
		}
	}
}
