/*
 * Spacer 1% wide that opens the Nick row, under HeaderGapBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsGapBuilder extends PanelBuilder {

	private SettingsRowBuilder owner;

	SettingsGapBuilder(final SettingsRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		this.width("1%");
	}
}
