/*
 * Panel in the helixbar style holding an ArDetailsLabel, which is built with this bar as its
 * owner.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DetailsHelixBar extends PanelBuilder
{

	DetailsPanel owner;

	DetailsHelixBar(DetailsPanel owner)
	{
		super();
		this.owner = owner;

		style("helixbar");
		text(new ArDetailsLabel(this));

	}

}
