/*
 * Configures a right-aligned, non-focusable drop-down for DotFunctionDropPanelBuilder. It is one
 * scaled 22-unit line tall, and its open list shows five entries at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LayoutDropDownBuilder extends DropDownBuilder
{
    private DotFunctionDropPanelBuilder owner;

    LayoutDropDownBuilder(final DotFunctionDropPanelBuilder owner, final String id)
    {
        super(id);
        this.owner = owner;

        this.alignRight();
        this.set("displayItems", "5");
        this.focusable(false);
        this.height(22 * MainApp.resolutionScale + "px");
    }
}
