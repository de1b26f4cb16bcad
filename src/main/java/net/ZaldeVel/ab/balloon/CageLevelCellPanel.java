/*
 * Fills the right half of the level row with the drop down "dropDownLevel", which CagePopup looks
 * up to fill and restore.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CageLevelCellPanel extends PanelBuilder
{
    private CageLevelRowPanel owner;

    CageLevelCellPanel(CageLevelRowPanel pOwner)
    {
        owner = pOwner;
        width("50%");
        childLayoutVertical();
        control(new CageLevelDropDown(this, "dropDownLevel"));
    }
}
