/*
 * Builds the right half of the colour row around the drop-down with id "dropDownColor".
 * PointerDialog fills, preselects and reads back that drop-down by this id.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PointerColorDropDownPanelBuilder extends PanelBuilder {
    private PointerColorRowPanelBuilder parent;

    PointerColorDropDownPanelBuilder(PointerColorRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutVertical();
        control(new PointerColorDropDownBuilder(this, "dropDownColor"));
    }
}
