/*
 * Spacer 1% wide between the up and down headings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderGapBuilder3 extends PanelBuilder {

	private HeaderRowBuilder owner;

	HeaderGapBuilder3(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		// gap
		this.width("1%"); //$NON-NLS-1$
	}
}
