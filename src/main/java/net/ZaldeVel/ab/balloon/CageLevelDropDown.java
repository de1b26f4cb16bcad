/*
 * Configures the level drop down: right aligned, not focusable and 22 scaled pixels tall. Its list
 * shows six entries at a time, while CagePopup adds eight levels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageLevelDropDown extends DropDownBuilder
{
    private CageLevelCellPanel owner;

    CageLevelDropDown(CageLevelCellPanel pOwner, String pName)
    {
        super(pName);
        owner = pOwner;
        alignRight();
        set("displayItems", "6");
        focusable(false);
        height(22.f * MainApp.resolutionScale + "px");
    }
}
