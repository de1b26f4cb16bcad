/*
 * Builds a "helixbar" header panel whose text child shows the localized promenade-details title.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PromenadeHeader extends PanelBuilder {
	/**
	 * The text child reads this field to reach the popup strings.
	 */
	HelixBarBodyPanel owner;

    PromenadeHeader(HelixBarBodyPanel parent) {
        owner = parent;
        style("helixbar");
        text(new PromenadeHeaderText(this));
    }
}
