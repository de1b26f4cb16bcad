/*
 * Configures the "dropDownColor1" drop-down: right-aligned, non-focusable and one scaled line
 * tall, with its open list showing five entries.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ColorDropDownBuilder3 extends DropDownBuilder
{
    private ColorRowPanelBuilder2 owner;

    ColorDropDownBuilder3(final ColorRowPanelBuilder2 owner, final String id)
    {
        super(id);

        this.owner = owner;

        this.alignRight();
        // Sets how many entries the open list shows at once; a longer list scrolls.
        this.set("displayItems", "5");
        this.focusable(false);
        this.height(22 * MainApp.resolutionScale + "px");
    }
}
