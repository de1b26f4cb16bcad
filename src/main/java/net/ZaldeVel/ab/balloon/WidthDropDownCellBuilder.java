/*
 * Forms the right half of the width row. It holds the drop-down with id dropDownWidth, which
 * LassoPopup fills from its widths array.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WidthDropDownCellBuilder extends PanelBuilder {
    private WidthRowBuilder parent;

    WidthDropDownCellBuilder(
            final WidthRowBuilder parent) {
        super();
        this.parent = parent;

        width("50%");
        childLayoutVertical();
        control(new WidthDropDownBuilder(this, "dropDownWidth"));
    }
}
