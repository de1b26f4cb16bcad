/*
 * Title text in "helixtext" style: the caller's text, a space, then the localized "with" text,
 * reached through the header panel's owner chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class NotificationTitleTextBuilder extends TextBuilder {

	private HeaderPanelBuilder owner;

	NotificationTitleTextBuilder(final HeaderPanelBuilder theOwner, String text) {
		super();
		this.owner = theOwner;
		style("helixtext");
		text(text + " " + this.owner.owner.window.owner.strings.getText("with"));
	}
}
