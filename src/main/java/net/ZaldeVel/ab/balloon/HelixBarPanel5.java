/*
 * Wraps the details heading text in a panel styled helixbar.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel5 extends PanelBuilder {

	/**
	 * Package-visible because HelixBarText reads it to reach texts.
	 */
	CargoPanelBuilder owner;

	HelixBarPanel5(CargoPanelBuilder owner) {
		super();
		this.owner = owner;

		style("helixbar");
		{
			text(new HelixBarText(this));
		}
	}

}
