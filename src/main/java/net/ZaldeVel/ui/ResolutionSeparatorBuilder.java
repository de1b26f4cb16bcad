/*
 * A vertical column, 10 percent wide, that sits between the width and height fields and holds the
 * centered x label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ResolutionSeparatorBuilder extends PanelBuilder {
    private ResolutionRowBuilder parent;

    ResolutionSeparatorBuilder(final ResolutionRowBuilder caller) {
        parent = caller;
        width("10%");
        childLayoutVertical();

        text(new ResolutionSeparatorLabelBuilder(this));
    }
}
