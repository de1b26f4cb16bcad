/*
 * Builds a row of the left column that puts a text label panel and a checkbox panel side by side,
 * 22 pixels tall times resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingKindRowBuilder extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    RingLeftColumnBuilder column;

    RingKindRowBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutHorizontal();
        this.height((22 * resolutionScale) + "px");
        // Horizontal layout places children in call order, so the label sits left of the checkbox.
        this.panel(new RingKindLabelPanelBuilder(this));
        this.panel(new ActiveCheckboxPanel(this));
    }

}
