/*
 * Holds the static color drop down in the right half of its row, stacked vertically.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingStaticColorDropDownPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    private RingStaticColorRowBuilder row;

    RingStaticColorDropDownPanelBuilder(final RingStaticColorRowBuilder parent) {
        super();
        this.row = parent;
        this.width("50%");
        this.childLayoutVertical();
        // DropDownChangeSubscriber matches this exact id to pass the selected index to
        // Gizmo.setColorA, so renaming it breaks that link.
        this.control(new RingStaticColorDropDownBuilder(this, "dropDownStaticColor"));
    }

}
