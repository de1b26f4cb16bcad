/*
 * Configures the "dropDownDirection" drop-down. EmergencyPopup fills it with eight view entries,
 * and EmergencyClickListener reads back the selected index.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DirectionDropDownBuilder extends DropDownBuilder
{
    private DirectionDropPanelBuilder2 owner;

    DirectionDropDownBuilder(final DirectionDropPanelBuilder2 owner, final String id)
    {
        super(id);

        this.owner = owner;

        this.alignRight();
        // The open list shows six rows, so two of the eight view entries are reached by scrolling.
        this.set("displayItems", "6");
        this.focusable(false);
        this.height(22 * MainApp.resolutionScale + "px");
    }
}
