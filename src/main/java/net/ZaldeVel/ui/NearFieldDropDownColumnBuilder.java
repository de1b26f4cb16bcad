/*
 * Fills the right half of a near field row with a vertical column that holds the drop-down whose
 * id is dropDownNearFieldNumber.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NearFieldDropDownColumnBuilder extends PanelBuilder {
    private NearFieldRowBuilder parent;

    NearFieldDropDownColumnBuilder(final NearFieldRowBuilder caller) {
        parent = caller;
        width("50%");
        childLayoutVertical();

        control(new NearFieldDropDownBuilder(this, "dropDownNearFieldNumber"));
    }
}
