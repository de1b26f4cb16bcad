/*
 * Builds the static color row of the left column: a label in the left half and the color drop down
 * in the right half, 22 pixels tall times resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingStaticColorRowBuilder extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    RingLeftColumnBuilder column;

    RingStaticColorRowBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutHorizontal();
        this.height((22 * resolutionScale) + "px");
        this.panel(new RingStaticColorLabelPanelBuilder(this));
        this.panel(new RingStaticColorDropDownPanelBuilder(this));
    }

}
