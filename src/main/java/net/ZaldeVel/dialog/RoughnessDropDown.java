/*
 * Configures the right-aligned, non-focusable roughness drop-down that shows three items at a time
 * and is 22 units tall multiplied by the resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RoughnessDropDown extends DropDownBuilder
{
    private RoughnessDropDownPanel owner;

    RoughnessDropDown(RoughnessDropDownPanel roughnessDropDownPanel, String string)
    {
        super(string);
        this.owner = roughnessDropDownPanel;
        alignRight();
        set("displayItems", "3");
        focusable(false);
        height(22 * MainApp.resolutionScale + "px");
    }

}
