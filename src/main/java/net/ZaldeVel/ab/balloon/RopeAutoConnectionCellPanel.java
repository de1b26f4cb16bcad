/*
 * Fills the right 40% of the difficulty row, next to the 60% caption panel, with the drop down
 * whose id is "dropDownAutomaticConnection".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeAutoConnectionCellPanel extends PanelBuilder
{
    private RopeDifficultyRow owner;

    RopeAutoConnectionCellPanel(RopeDifficultyRow pOwner)
    {
        owner = pOwner;
        width("40%");
        childLayoutVertical();
        control(new RopeAutoConnectionDropDown(this, "dropDownAutomaticConnection"));
    }
}
