/*
 * Builds the header caption styled "helixtext". Its "controlAlgorithm" text comes from the popup,
 * reached through the owning header and the panel builder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class ControlAlgorithmHeaderText extends TextBuilder {
	private ControlAlgorithmHeader owner;

    ControlAlgorithmHeaderText(ControlAlgorithmHeader parent) {
        owner = parent;
        style("helixtext");
        // owner is assigned first because this lookup walks owner.owner inside the constructor.
        text(owner.owner.windowBuilder.popup.strings.getText("controlAlgorithm"));
    }
}
