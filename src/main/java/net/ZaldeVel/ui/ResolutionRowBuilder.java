/*
 * Builds the horizontal resolution row, 22 scaled pixels tall. It is split into label 50%, width
 * field 20%, the x separator 10% and height field 20%, which together fill 100% of the width.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ResolutionRowBuilder extends PanelBuilder {
    ConfigSectionBuilder parent;

    ResolutionRowBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutHorizontal();
        height((22f * MainApp.resolutionScale) + "px");
        panel(new FullScreenLabelRowBuilder(this));
        panel(new MaxWidthColumnBuilder(this));
        panel(new ResolutionSeparatorBuilder(this));
        panel(new MaxHeightColumnBuilder( this ));
    }
}
