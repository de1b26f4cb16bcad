/*
 * Second heading cell, 24% wide in "helixbar" style, holding the "notificationUp" text above the
 * up drop-downs.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderUpLabelPanelBuilder extends PanelBuilder {

	HeaderRowBuilder owner;

	HeaderUpLabelPanelBuilder(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		// label header
		width("24%"); //$NON-NLS-1$
		style("helixbar"); //$NON-NLS-1$
		text(new HeaderUpLabelTextBuilder(this));
	}
}
