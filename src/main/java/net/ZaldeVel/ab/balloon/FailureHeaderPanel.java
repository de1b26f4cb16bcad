/*
 * Builds the failure window's title bar: a panel styled "helixbar" that holds the translated
 * heading text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FailureHeaderPanel extends PanelBuilder {

    /**
     * Package-visible so the heading text can climb through it to the popup's translator.
     */
    FailureWindowContentPanel parent;

    FailureHeaderPanel(final FailureWindowContentPanel parent) {
        super();

        this.parent = parent;

        // Set panel appearance:
        this.style("helixbar");

        // Add header:
        this.text(new FailureHeaderText(this));
    }
}
