/*
 * Vertical, non-focusable "helixbar" panel that passes the caller's text to
 * NotificationTitleTextBuilder, which appends a localized suffix.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderPanelBuilder extends PanelBuilder {

	QuickContentPanelBuilder owner;

	HeaderPanelBuilder(final QuickContentPanelBuilder theOwner, String text) {
		super();
		this.owner = theOwner;
		this.childLayoutVertical();
		this.focusable(false);
		style("helixbar");
		text(new NotificationTitleTextBuilder(this, text));
	}
}
