/*
 * Takes the second slot of the resolution row, 20 percent wide, as a vertical column holding the
 * textMaxWidth field, which starts empty, just before the x separator.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MaxWidthColumnBuilder extends PanelBuilder {
    private ResolutionRowBuilder parent;

    MaxWidthColumnBuilder(final ResolutionRowBuilder caller) {
        parent = caller;
        width("20%");
        childLayoutVertical();
        control(new MaxWidthFieldBuilder(this, "textMaxWidth", ""));
    }
}
