/*
 * Black, left-aligned label showing the npOnlyHeight text, 22 px tall times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class NpOnlyHeightLabel extends TextBuilder {

	private ReplaySettingsRowBuilder parent;

	NpOnlyHeightLabel(ReplaySettingsRowBuilder parent) {
		this.parent = parent;

		height(22*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// Unlike the other labels here, it reaches its text through three parent links, then
		// mainBuilder, the owner and its texts localizer.
		text(parent.parent.parent.mainBuilder.owner.texts.getText("npOnlyHeight"));
	}

}
