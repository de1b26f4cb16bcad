/*
 * Builds black, left-aligned text in the shared font for the basket-size row. It looks up the
 * localized basketSize string three owners up, through the content panel's window, popup and
 * localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class BasketSizeLabel extends TextBuilder
{

	private BasketSizeLabelColumn owner;

	BasketSizeLabel(BasketSizeLabelColumn owner)
	{
		super();
		this.owner = owner;

		height(22f * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(owner.owner.owner.window.popup.localizer.getText("basketSize"));

	}

}
