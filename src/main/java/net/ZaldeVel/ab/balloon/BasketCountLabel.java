/*
 * Builds black, left-aligned text in the shared font for the basket-count row. It reads the
 * localized numberBaskets string by walking from its column to the row, then the content panel,
 * window, popup and localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class BasketCountLabel extends TextBuilder
{

	private BasketCountLabelColumn owner;

	BasketCountLabel(BasketCountLabelColumn owner)
	{
		super();
		this.owner = owner;

		height(22f * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(owner.owner.owner.window.popup.localizer.getText("numberBaskets"));

	}

}
