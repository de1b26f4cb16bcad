/*
 * Forms the right half of the length row. It holds the drop-down with id dropDownLength, which
 * LassoPopup fills from its lengths array.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LengthDropDownCellBuilder extends PanelBuilder {
    private LengthRowBuilder parent;

    LengthDropDownCellBuilder(
            final LengthRowBuilder parent) {
        super();
        this.parent = parent;

        width("50%");
        childLayoutVertical();
        control(new LengthDropDownBuilder(this, "dropDownLength"));
    }
}
