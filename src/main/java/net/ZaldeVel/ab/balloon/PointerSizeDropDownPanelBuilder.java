/*
 * Builds the right half of the size row around the drop-down with id "dropDownSize". PointerDialog
 * uses this id to fill, select and read the drop-down.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PointerSizeDropDownPanelBuilder extends PanelBuilder {
    private PointerSizeRowPanelBuilder parent;

    PointerSizeDropDownPanelBuilder(PointerSizeRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutVertical();
        control(new PointerSizeDropDownBuilder(this, "dropDownSize"));
    }
}
