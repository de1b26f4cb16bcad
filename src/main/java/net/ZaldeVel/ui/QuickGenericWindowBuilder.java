/*
 * Builds a fixed-size save prompt window centered on the screen's root element and fills it with
 * the content panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class QuickGenericWindowBuilder extends WindowBuilder
{
    /**
     * The content panel reads this owner to decide which rows to build.
     */
    AskSavePopup owner;
    QuickGenericWindowBuilder(final AskSavePopup owner, final String id, final String title, final String addEntryId)
    {
        super(id, title);
        this.owner = owner;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");

        // nifty window builder stuff
        focusable(false);
        // A root 1280 wide and a popup 400 wide give x = 640 - 200 = 440px. A popup wider than the
        // root gets a negative offset.
        x((owner.context.getRootElement().getWidth() / 2 - owner.width / 2) + "px");
        y((owner.context.getRootElement().getHeight() / 2 - owner.height / 2) + "px");
        width(owner.width + "px");
        height(owner.height + "px");

        // builds the panel, which calls all subpanels and so on
        panel(new QuickContentPanelBuilder(this, addEntryId));
    }
}
