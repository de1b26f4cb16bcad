/*
 * Window builder for NoPitchPopup that centers a non-focusable window of the popup's width and
 * height on the root element, then fills it with PromenadeOptionsPanelBuilder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class PromenadeWindowBuilder2
        extends WindowBuilder
{

    NoPitchPopup owner;

    PromenadeWindowBuilder2(NoPitchPopup popup,
                            String id,
                            String title)
    {

        super(id, title);

        owner = popup;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");

        focusable(false);

        // Position is computed once from the root size at build time: a 1280-wide root and a
        // 400-wide popup give x = 640 - 200 = 440px.
        x(popup.game.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
        y(popup.game.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
        width(popup.width + "px");
        height(popup.height + "px");

        panel(new PromenadeOptionsPanelBuilder(this));

    }

}
