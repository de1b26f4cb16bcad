/*
 * Header cell 24% wide in "helixbar" style holding the "notificationDown" heading, third of the
 * four headings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderDownLabelPanelBuilder extends PanelBuilder {

	HeaderRowBuilder owner;

	HeaderDownLabelPanelBuilder(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		// label header
		width("24%"); //$NON-NLS-1$
		style("helixbar"); //$NON-NLS-1$
		text(new HeaderDownLabelTextBuilder(this));
	}
}
