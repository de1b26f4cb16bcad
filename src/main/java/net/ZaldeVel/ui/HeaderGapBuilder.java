/*
 * Spacer 1% wide that opens the header row, before the function heading.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderGapBuilder extends PanelBuilder {

	private HeaderRowBuilder owner;

	HeaderGapBuilder(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		// gap
		this.width("1%"); //$NON-NLS-1$
	}
}
