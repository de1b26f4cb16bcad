/*
 * Fourth heading cell, 24% wide in "helixbar" style, holding the "notificationSensitivity" text
 * above the sensitivity drop-downs.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderSensitivityPanelBuilder extends PanelBuilder {

	HeaderRowBuilder owner;

	HeaderSensitivityPanelBuilder(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		// label header
		width("24%"); //$NON-NLS-1$
		style("helixbar"); //$NON-NLS-1$
		text(new HeaderSensitivityTextBuilder(this));
	}
}
