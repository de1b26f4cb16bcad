/*
 * Column 24% wide in the Nick row holding the "dropDownNickUp" drop-down; that id must match
 * NotificationPopup and ButtonEventSubscriber.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NickUpPanelBuilder extends PanelBuilder {

	private SettingsRowBuilder owner;

	NickUpPanelBuilder(final SettingsRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		this.width("24%");

		this.childLayoutVertical();
		control(new NickUpDropDown(this, "dropDownNickUp"));
	}

}
