/*
 * Area drop-down for the hover row: right-aligned, four entries visible at once, not focusable,
 * and 22 pixels times the resolution scale tall to match its row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverAreaDropDownBuilder
        extends DropDownBuilder
{

    private HoverDropDownPanelBuilder owner;

    HoverAreaDropDownBuilder(HoverDropDownPanelBuilder parentPanel,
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
