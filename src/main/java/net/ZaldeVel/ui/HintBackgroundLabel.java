/*
 * Builds the black, left-aligned caption for the hint background option in the shared font, 22
 * scaled pixels tall, such as "33.0px" at scale 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HintBackgroundLabel extends TextBuilder {

	private HintBackgroundLabelPanel parent;

	HintBackgroundLabel(HintBackgroundLabelPanel parent) {
        this.parent = parent;
		{
			height("" + MainApp.resolutionScale*22f + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// The lookup goes up through the parent chain, so this.parent must be set before this
			// line.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("hintBackgroundColor"));
		}
	}
}
