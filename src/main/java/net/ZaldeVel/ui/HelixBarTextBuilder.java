/*
 * Sets title text styled helixtext. Five parent hops reach the SettingsTabGroup, then three owner
 * hops supply the viewConfig string.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTextBuilder extends TextBuilder {
    private HelixBarBuilder parent;

    HelixBarTextBuilder(final HelixBarBuilder caller) {
        parent = caller;
        style("helixtext");
        text( parent.parent.parent.parent.parent.owner.owner.owner.strings.getText("viewConfig"));
    }
}
