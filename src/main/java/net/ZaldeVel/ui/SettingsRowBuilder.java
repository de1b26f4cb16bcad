/*
 * Nick settings row: a label, then the up, down and sensitivity drop-down cells with spacers, in
 * the same order and widths as HeaderRowBuilder so that each control sits under its heading.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsRowBuilder extends PanelBuilder {

	/**
	 * Package-visible so SettingsLabelTextBuilder can reach owner.window.
	 */
	NotificationContentBuilder owner;

	SettingsRowBuilder(final NotificationContentBuilder theOwner) {
		super();
		this.owner = theOwner;

		this.childLayoutHorizontal();
		
		// The Nick settings row
		panel(new SettingsGapBuilder(this));
		text(new SettingsLabelTextBuilder(this));
		panel(new SettingsGapBuilder2(this));
		panel(new NickUpPanelBuilder(this));
		panel(new NickDownSpacer(this));
		panel(new NickDownPanel(this));
		panel(new NickSensitivitySpacer(this));
		panel(new NickSensitivityPanel(this));
		panel(new NickTrailingSpacer(this));
		
	}
}
