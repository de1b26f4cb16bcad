/*
 * Forms the right half of the details row. It holds the drop-down with id dropDownDetails, which
 * LassoPopup fills and LassoButtonListener reads by that id.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DetailsDropDownCellBuilder extends PanelBuilder {
    private DetailsRowBuilder2 parent;

    DetailsDropDownCellBuilder(
            final DetailsRowBuilder2 parent) {
        super();
        this.parent = parent;

        width("50%");
        childLayoutVertical();
        control(new DetailsDropDownBuilder2(this, "dropDownDetails"));
    }
}
