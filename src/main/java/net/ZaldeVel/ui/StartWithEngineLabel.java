/*
 * Builds the black, left-aligned caption for starting with a running engine, 22 scaled pixels
 * tall, in the shared font manager's font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class StartWithEngineLabel extends TextBuilder {

	private StartWithEngineLabelPanel parent;

	StartWithEngineLabel(StartWithEngineLabelPanel parent) {
		this.parent = parent;
		{
			height(22f*MainApp.resolutionScale + "px");
			font(FontManager.getInstance().getFontName());
            textHAlignLeft();
			color(Color.BLACK);
			// The text comes from strings reached through the parent chain, so this.parent must be
			// set before this call.
			text(this.parent.parent.parent.parent.tab.holder.owner.owner.owner.strings.getText("startWithRunningEngine"));
		}
	}
}
