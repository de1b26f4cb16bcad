/*
 * Revolve-time drop-down in the promenade row: right-aligned, four entries visible at once, not
 * focusable, and as tall as the row holding it, 22 pixels times the scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RevolveTimeDropDownBuilder
        extends DropDownBuilder
{

    private RevolveTimePanelBuilder owner;

    RevolveTimeDropDownBuilder(RevolveTimePanelBuilder parentPanel,
                               String id)
    {
        super(id);

        owner = parentPanel;

        alignRight();

        set("displayItems", "4");
        focusable(false);

        height(22 * MainApp.resolutionScale + "px");

    }

}
