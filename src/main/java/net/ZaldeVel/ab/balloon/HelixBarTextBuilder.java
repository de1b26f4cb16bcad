/*
 * Builds the title bar's text, styled helixtext, with the string localized from the key
 * ropeDetails through the popup's localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTextBuilder extends TextBuilder {
    private HelixBarPanelBuilder3 parent;

    HelixBarTextBuilder(
            final HelixBarPanelBuilder3 parent) {
        super();
        this.parent = parent;

        style("helixtext");
        text(parent.parent.windowBuilder.lasso.text.localize("ropeDetails"));
    }
}
