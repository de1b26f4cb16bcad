/*
 * Fills the right half of a far field row with a vertical column that holds the drop-down whose id
 * is dropDownFarFieldNumber.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FarFieldDropDownColumnBuilder extends PanelBuilder {
    private FarFieldRowBuilder parent;

    FarFieldDropDownColumnBuilder(final FarFieldRowBuilder caller) {
        parent = caller;
        width("50%");
        childLayoutVertical();

        control(new FarFieldDropDownBuilder(this, "dropDownFarFieldNumber"));
    }
}
