/*
 * Height drop-down, right-aligned inside HeightPanelBuilder, showing six entries at a time and
 * kept out of keyboard focus, 22 pixels times the resolution scale tall.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeightDropDownBuilder
        extends DropDownBuilder
{

    private HeightPanelBuilder owner;

    HeightDropDownBuilder(HeightPanelBuilder parentPanel,
                          String id)
    {
        super(id);

        owner = parentPanel;

        alignRight();
        set("displayItems", "6");

        focusable(false);

        height(22 * MainApp.resolutionScale + "px");

    }

}
