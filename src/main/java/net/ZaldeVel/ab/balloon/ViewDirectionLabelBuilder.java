/*
 * Builds a left-aligned black label, 22 scaled pixels high, in the shared font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ViewDirectionLabelBuilder extends TextBuilder {

	private SettingLabelPanel parent;

	ViewDirectionLabelBuilder(SettingLabelPanel parent) {
		super();
		this.parent = parent;
		height((22f*MainApp.resolutionScale) + "px");

		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// The localized viewDirection string comes from settings, reached through the owner and
		// parent links above its panel.
		text(parent.owner.owner.owner.parent.settings.localize("viewDirection"));
	}
}
