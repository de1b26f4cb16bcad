/*
 * Forms the right half of the refresh row as a vertical column holding the textRefreshRate field,
 * which starts with empty text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RefreshColumnBuilder extends PanelBuilder {
    private RefreshRowBuilder parent;

    RefreshColumnBuilder(final RefreshRowBuilder caller) {
        parent = caller;
        width("50%");
        childLayoutVertical();
        control(new RefreshFieldBuilder(this, "textRefreshRate",""));
    }
}
