/*
 * Builds the "helixtext" caption holding the "promenadeDetails" string. The string is found by
 * climbing from the header through HelixBarBodyPanel and its parents to the popup.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class PromenadeHeaderText extends TextBuilder {
	private PromenadeHeader owner;

    PromenadeHeaderText(PromenadeHeader parent) {
        owner = parent;
        style("helixtext");
        text(this.owner.owner.parent.parent.panelBuilder.windowBuilder.popup.strings.getText("promenadeDetails"));
    }
}
