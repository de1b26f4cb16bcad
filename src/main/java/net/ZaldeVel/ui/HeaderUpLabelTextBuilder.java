/*
 * Heading text in "helixtext" style, looked up under "notificationUp" via the owner chain to the
 * popup's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderUpLabelTextBuilder extends TextBuilder {

	private HeaderUpLabelPanelBuilder owner;

	HeaderUpLabelTextBuilder(final HeaderUpLabelPanelBuilder theOwner) {
		super();
		this.owner = theOwner;
		style("helixtext");
		text(this.owner.owner.owner.window.popup.strings.getText("notificationUp"));
	}
}
