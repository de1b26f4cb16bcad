/*
 * Configures a Nifty window for a MessageDialog that does not revert or drop, hides when closed
 * and is centred on the host's root element using the dialog's size.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class MessageWindowBuilder extends WindowBuilder
{
    MessageDialog owner;

    MessageWindowBuilder(MessageDialog messageDialog, String string,
            String title)
    {
        super(string, title);
        this.owner = messageDialog;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // Integer centring: a 1280 px root and a 300 px dialog give x = 640 - 150 = 490 px.
        x((owner.host.getRootElement().getWidth() / 2)
                - (owner.width / 2) + "px");
        y((owner.host.getRootElement().getHeight() / 2)
                - (owner.height / 2) + "px");
        width(owner.width + "px");
        height(owner.height + "px");
        focusable(false);
        panel(new WarningPanelBuilder(this));
    }
}
