/*
 * Heading text in "helixtext" style; it reaches the localizer through panel, header row, content
 * builder, window and popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderDownLabelTextBuilder extends TextBuilder {

	private HeaderDownLabelPanelBuilder owner;

	HeaderDownLabelTextBuilder(final HeaderDownLabelPanelBuilder theOwner) {
		super();
		this.owner = theOwner;
		style("helixtext");
		text(this.owner.owner.owner.window.popup.strings.getText("notificationDown"));
	}
}
