/*
 * Panel in the helixbar style holding the basket-details heading, which reads this bar's owner
 * field to reach the localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BasketHelixBar extends PanelBuilder
{

	BasketWindowContentPanel owner;

	BasketHelixBar(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		style("helixbar");
		text(new BasketDetailsText(this));

	}

}
