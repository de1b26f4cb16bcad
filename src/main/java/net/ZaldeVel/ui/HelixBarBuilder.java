/*
 * Builds the header panel, styled helixbar, at the top of the config section; it carries a
 * helixtext-styled title.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarBuilder extends PanelBuilder {
    ConfigSectionBuilder parent;

    HelixBarBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        style("helixbar");
        text( new HelixBarTextBuilder(this));
    }
}
