/*
 * Heading text of the details section, styled as "helixtext", with its text taken from the key
 * "torqueDetails".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Label with the torque details heading
 */
final class HelixTextLabel extends TextBuilder {

    private HelixBarPanel parent;
    
    /**
     * Constructor, set text
     */
    HelixTextLabel(HelixBarPanel parent) {
        super();
        this.parent = parent;
        style("helixtext");
        // Walks HelixBarPanel, DetailsPanel and DetailsWrapperPanel up to TorqueRowBuilder before
        // reaching the popup configuration.
        text(this.parent.parent.parent.parent.contentBuilder.windowBuilder.popup.config.getText("torqueDetails"));
    }
    
}
