/*
 * Builds the vertically stacked content panel that NewsTabBuilder attaches to its tab, under the
 * given id.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NewsPanelBuilder extends PanelBuilder {

    private NewsTabBuilder tab;

    NewsPanelBuilder(NewsTabBuilder tab, String id) {
        super(id);
        this.tab = tab;
        childLayoutVertical();
    }
}
