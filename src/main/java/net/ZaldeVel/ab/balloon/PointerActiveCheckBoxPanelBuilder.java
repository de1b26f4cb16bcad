/*
 * Builds the right half of the active row around the check box with id "checkBoxActive".
 * PointerDialog finds the check box by that id to set and read its state.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PointerActiveCheckBoxPanelBuilder extends PanelBuilder {
    private PointerActiveRowPanelBuilder parent;

    PointerActiveCheckBoxPanelBuilder(PointerActiveRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutVertical();
        control(new PointerActiveCheckBoxBuilder(this, "checkBoxActive"));
    }
}
