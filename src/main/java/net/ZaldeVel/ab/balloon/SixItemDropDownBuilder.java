/*
 * Configures a drop-down for DirectionDropPanelBuilder with the same settings as
 * DirectionDropDownBuilder: right-aligned, non-focusable, one scaled line tall, and six entries
 * visible when open.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SixItemDropDownBuilder extends DropDownBuilder
{
    private DirectionDropPanelBuilder owner;

    SixItemDropDownBuilder(final DirectionDropPanelBuilder owner, final String id)
    {
        super(id);

        this.owner = owner;

        this.alignRight();
        this.set("displayItems", "6");
        this.focusable(false);
        this.height(22 * MainApp.resolutionScale + "px");
    }
}
