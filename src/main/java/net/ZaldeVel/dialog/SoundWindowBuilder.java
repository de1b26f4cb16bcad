/*
 * Builds the Nifty window for the popup, sized to the popup's width and height and centered on the
 * host's root element.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Window for the sound popup
 */
final class SoundWindowBuilder extends WindowBuilder
{
    SoundOptionsPopup popup;

    SoundWindowBuilder(SoundOptionsPopup popup, String id, String title)
    {
        super(id, title);
        // This is set before the content is built, because labels reach popup.settings through
        // this field.
        this.popup = popup;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // Centering subtracts half the popup size from half the root size. A root 1920 wide and a
        // popup 900 wide give x = 510px.
        x(popup.host.getRootElement().getWidth()/2 - popup.width/2 + "px");
        y(popup.host.getRootElement().getHeight()/2 - popup.height/2 + "px");
        width(popup.width + "px");
        height(popup.height + "px");
        childLayoutVertical();
        panel(new SoundSettingsColumn(this));
    }
}
