/*
 * Heading text in "helixtext" style looked up under "notificationFunction" through the owner chain
 * to the popup's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderLabelTextBuilder extends TextBuilder {

	private HeaderLabelPanelBuilder owner;

	HeaderLabelTextBuilder(final HeaderLabelPanelBuilder theOwner) {
		super();
		this.owner = theOwner;
		style("helixtext");
		text(this.owner.owner.owner.window.popup.strings.getText("notificationFunction"));
	}
}
