/*
 * Builds the text inside the helix bar, styled "helixtext". It looks up the "spinDetails" key
 * through the parent builder's chain back to the popup.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class SpinDetailsTextBuilder extends TextBuilder {
    private HelixBarPanelBuilder5 parentBuilder;

    SpinDetailsTextBuilder(HelixBarPanelBuilder5 parentBuilder) {
        super();
        this.parentBuilder = parentBuilder;

        this.style("helixtext");
        this.text(this.parentBuilder.rootBuilder.windowBuilder.popup.texts.getText("spinDetails"));
    }
}
