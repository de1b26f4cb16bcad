/*
 * Builds a header bar styled "helixbar" whose text child shows the localized control-algorithm
 * title.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControlAlgorithmHeader extends PanelBuilder {
	/**
	 * Package-visible so the text child can reach the popup's strings through it.
	 */
	PromenadePanelBuilder owner;

    ControlAlgorithmHeader(PromenadePanelBuilder parent) {
        owner = parent;
        style("helixbar");
        text(new ControlAlgorithmHeaderText(this));
    }
}
