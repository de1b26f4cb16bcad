/*
 * Fills the right 40% of the hook position row with the drop down whose id is
 * "dropDownHookPosition".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeHookPositionCellPanel extends PanelBuilder
{
    private RopeRowPanel2 owner;

    RopeHookPositionCellPanel(RopeRowPanel2 pOwner)
    {
        owner = pOwner;
        width("40%");
        childLayoutVertical();
        control(new RopeHookPositionDropDown(this, "dropDownHookPosition"));
    }
}
