/*
 * Text in the helixtext style that shows the localized basketDetails string, reached through the
 * owning bar's content panel and window.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class BasketDetailsText extends TextBuilder
{

	private BasketHelixBar owner;

	BasketDetailsText(BasketHelixBar owner)
	{
		super();
		this.owner = owner;

		style("helixtext");
		text(owner.owner.window.popup.localizer.getText("basketDetails"));

	}

}
