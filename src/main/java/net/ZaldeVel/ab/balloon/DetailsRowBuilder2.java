/*
 * Builds the details row as two equal halves, label on the left and drop-down on the right. The
 * row is 22 pixels tall times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DetailsRowBuilder2 extends PanelBuilder {
    /**
     * Package-visible so the child builders can reach the window builder and the popup behind it.
     */
    LassoPanelBuilder parent;

    DetailsRowBuilder2(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutHorizontal();
        height((22.0f * MainApp.resolutionScale) + "px");
        panel(new DetailsLabelCellBuilder2(this));
        panel(new DetailsDropDownCellBuilder(this));
    }
}
