/*
 * Builds the left-aligned black caption of the screen-saver row, 22 scaled pixels tall, in the
 * font named by the shared font manager.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DeactivateScreenSaverLabel extends TextBuilder {

	private DeactivateScreenSaverLabelPanel parent;

	DeactivateScreenSaverLabel(DeactivateScreenSaverLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// The text lookup walks up the parent chain, so this.parent must be assigned above
			// before this line runs.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("deactiveScreenSaver"));
		}
	}
}
