/*
 * Heading text in "helixtext" style, looked up under "notificationSensitivity" through the panel,
 * row, content and window owners to the popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderSensitivityTextBuilder extends TextBuilder {

	private HeaderSensitivityPanelBuilder owner;

	HeaderSensitivityTextBuilder(final HeaderSensitivityPanelBuilder theOwner) {
		super();
		this.owner = theOwner;
		style("helixtext");
		text(this.owner.owner.owner.window.popup.strings.getText("notificationSensitivity"));
	}
}
