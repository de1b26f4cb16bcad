/*
 * Builds the static kind row of the left column: a label in the left half and the kind drop down
 * in the right half, 22 pixels tall times resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingStaticKindRowBuilder extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    RingLeftColumnBuilder column;

    RingStaticKindRowBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutHorizontal();
        this.height((22 * resolutionScale) + "px");
        this.panel(new RingStaticKindLabelPanelBuilder(this));
        this.panel(new RingStaticKindDropDownPanelBuilder(this));
    }

}
