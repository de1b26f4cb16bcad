/*
 * Spacer 1% wide between the function and up headings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderGapBuilder2 extends PanelBuilder {

	private HeaderRowBuilder owner;

	HeaderGapBuilder2(final HeaderRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		this.width("1%");
	}
}
