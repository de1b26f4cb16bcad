/*
 * First heading cell, 24% wide in "helixbar" style, above the row-label column, holding
 * "notificationFunction".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderLabelPanelBuilder extends PanelBuilder {

	HeaderRowBuilder owner;

	HeaderLabelPanelBuilder(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		// label header
		width("24%"); //$NON-NLS-1$
		style("helixbar"); //$NON-NLS-1$
		text(new HeaderLabelTextBuilder(this));
	}
}
