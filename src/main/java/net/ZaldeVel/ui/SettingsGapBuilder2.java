/*
 * Spacer 1% wide between the Nick label and the up drop-down, under HeaderGapBuilder2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsGapBuilder2 extends PanelBuilder {

	private SettingsRowBuilder owner;

	SettingsGapBuilder2(final SettingsRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		this.width("1%");

	}
}
