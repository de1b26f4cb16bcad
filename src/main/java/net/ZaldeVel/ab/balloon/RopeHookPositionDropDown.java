/*
 * Configures the hook position drop down: right aligned, not focusable, 22 scaled pixels tall,
 * with a list that shows three entries at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeHookPositionDropDown extends DropDownBuilder
{
    private RopeHookPositionCellPanel owner;

    RopeHookPositionDropDown(RopeHookPositionCellPanel pOwner, String pName)
    {
        super(pName);
        owner = pOwner;
        alignRight();
        set("displayItems","3");
        focusable(false);
        height(22.f * MainApp.resolutionScale + "px");
    }
}
