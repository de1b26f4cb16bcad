/*
 * Builds a half-width panel that stacks vertically and holds the height drop-down under the id
 * "dropDownHeight".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeightDropDownPanelBuilder extends PanelBuilder {
    private HeightRowPanelBuilder parent;

    HeightDropDownPanelBuilder(HeightRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutVertical();
        control(new HeightDropDownBuilder(this, "dropDownHeight"));
    }
}
