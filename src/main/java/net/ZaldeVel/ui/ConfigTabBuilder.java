/*
 * Creates a titled tab whose only content is the idle-up axes panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class ConfigTabBuilder extends TabBuilder
{
	FlightTabGroupBuilder owner;

	ConfigTabBuilder(FlightTabGroupBuilder o, String title)
	{
		super(title);
		// Set before the panel is built, because the slider builders below read owner through the
		// tab while they are being constructed.
		owner = o;
		panel(new IdleUpAxesPanelBuilder(this));
	}
}
