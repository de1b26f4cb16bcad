/*
 * Builds the heading bar of the emergency content, styled "helixbar" and holding the localized
 * details text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder extends PanelBuilder
{
	/**
	 * This field is package-private so EmergencyDetailsTextBuilder can walk up through it.
	 */
	EmergencyContentPanelBuilder owner;

	HelixBarPanelBuilder(final EmergencyContentPanelBuilder owner)
	{
		super();

		this.owner = owner;

		this.style("helixbar");
		this.text(new EmergencyDetailsTextBuilder(this));
	}
}
