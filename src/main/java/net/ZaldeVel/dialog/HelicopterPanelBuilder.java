/*
 * Builds the vertically stacked content panel that HelicopterTabBuilder attaches to its tab, under
 * the id it is given.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelicopterPanelBuilder extends PanelBuilder {

    private HelicopterTabBuilder tab;

    HelicopterPanelBuilder(HelicopterTabBuilder tab, String id) {
        super(id);
        this.tab = tab;
        childLayoutVertical();
    }
}
