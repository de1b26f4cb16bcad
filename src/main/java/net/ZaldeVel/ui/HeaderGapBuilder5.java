/*
 * Trailing spacer 1% wide after the sensitivity heading, closing the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderGapBuilder5 extends PanelBuilder {

	private HeaderRowBuilder owner;

	HeaderGapBuilder5(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		// gap
		this.width("1%"); //$NON-NLS-1$
	}
}
