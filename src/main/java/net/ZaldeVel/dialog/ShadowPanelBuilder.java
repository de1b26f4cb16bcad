/*
 * Builds the popup's vertical body: the column area on top, a spacer, then the OK/Cancel row at
 * the bottom.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds the nifty Panel of the shadow popup.
 */
final class ShadowPanelBuilder extends PanelBuilder {

    final ShadowWindowBuilder windowBuilder;

    ShadowPanelBuilder(final ShadowWindowBuilder windowBuilder) {
        // Set first so that descendants walking up the parent chain in their constructors find it.
        this.windowBuilder = windowBuilder;
        childLayoutVertical();
        panel(new ColumnPanelBuilder(this));
        panel(new ButtonRowSpacerBuilder(this));
        panel(new ShadowOkCancelRowBuilder(this));
    }
}
