/*
 * Forms the right half of the hook row. It holds the control with id dropDownHookPosition, which
 * LassoPopup fills from the hook source.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HookDropDownCellBuilder extends PanelBuilder {
    private HookRowBuilder parent;

    HookDropDownCellBuilder(
            final HookRowBuilder parent) {
        super();
        this.parent = parent;

        width("50%");
        childLayoutVertical();
        control(new SpeedDropDownBuilder2(this, "dropDownHookPosition"));
    }
}
