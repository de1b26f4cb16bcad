/*
 * Holds the static kind drop down in the right half of its row, stacked vertically.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingStaticKindDropDownPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    private RingStaticKindRowBuilder row;

    RingStaticKindDropDownPanelBuilder(final RingStaticKindRowBuilder parent) {
        super();
        this.row = parent;
        this.width("50%");
        this.childLayoutVertical();
        // DropDownChangeSubscriber matches this exact id to pass the selected index to
        // Gizmo.setModeA, so renaming it breaks that link.
        this.control(new RingStaticKindDropDownBuilder(this, "dropDownStaticKind"));
    }

}
