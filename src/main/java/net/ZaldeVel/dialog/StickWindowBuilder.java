/*
 * Builds window windowStick centred on the FlightSimulation root element, sizes it to the popup
 * and fills it with the stick content panel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class StickWindowBuilder extends WindowBuilder
{

    StickWindowBuilder(StickPopup popup, String id, String caption)
    {
        super(id, caption);
        this.popup = popup;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // A root 1920 wide and a popup 350 wide place the window 960 − 175 = 785px from the left.
        x(popup.gui.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
        y(popup.gui.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
        super.width(popup.width + "px");
        super.height(popup.height + "px");
        panel(new StickPanelBuilder(this));
    }

    StickPopup popup;
}
