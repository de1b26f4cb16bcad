/*
 * Takes the last 20 percent of the resolution row as a vertical column holding the textMaxHeight
 * field, which starts with empty text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MaxHeightColumnBuilder extends PanelBuilder {
    private ResolutionRowBuilder parent;

    MaxHeightColumnBuilder(final ResolutionRowBuilder caller) {
        parent = caller;
        width("20%");
        childLayoutVertical();
        control(new MaxHeightFieldBuilder(this, "textMaxHeight",""));
    }
}
