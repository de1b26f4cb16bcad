package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/** builds the top level window with one panel */
final class QuickWindowBuilder extends WindowBuilder
{
    QuickButtonPopup owner;

    QuickWindowBuilder(final QuickButtonPopup owner, final String id, final String title)
    {
        super(id, title);
        this.owner = owner;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");

        // nifty window builder stuff
        focusable(false);
        // Centres the window on the root element using integer division; e.g. root 1024, width 400
        // gives x = 512 - 200 = 312.
        x((owner.context.getRootElement().getWidth() / 2 - owner.width / 2) + "px");
        // Same centring vertically; a window taller than the root gets a negative y.
        y((owner.context.getRootElement().getHeight() / 2 - owner.height / 2) + "px");
        width(owner.width + "px");
        height(owner.height + "px");

        // builds the panel, which calls all subpanels and so on
        panel(new QuickPanelBuilder(this));
    }

}
