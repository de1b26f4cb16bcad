/*
 * Builds the cargo window with dragging and reverting disabled, hidden on close, sized to the
 * popup's width and height, centered on the host's root element, and holding CargoPanelBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class CargoWindowBuilder extends WindowBuilder
{
    CargoPopup parent;

    CargoWindowBuilder(CargoPopup parent, String id, String title)
    {
    	super(id, title);
        this.parent = parent;

        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);
        // Centering subtracts half of each size. For example, a root 1280 wide with a width of 370
        // gives x = 640 - 185 = 455.
        this.x(parent.host.getRootElement().getWidth() / 2  - parent.width / 2 + "px");
        this.y(parent.host.getRootElement().getHeight() / 2 - parent.height / 2 + "px");
        this.width(parent.width + "px");
        this.height(parent.height + "px");
        this.panel(new CargoPanelBuilder(this));
    }
}
