/*
 * Builds the popup's window, sized from the owning ReactionPopup and centred on the root element,
 * with a TrainingLayoutBuilder panel as its content. It sets revert and drop off and hides the
 * window rather than removing it when closed.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class ReactionWindow extends WindowBuilder {
    ReactionPopup owner;

    ReactionWindow(ReactionPopup popup, String id, String title) {
        super(id, title);
        // Assigned before the geometry calls below, which read the popup's size and its owner's
        // root element.
        owner = popup;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // Centring works like this: with a 1280-pixel root and a 320-pixel window, x is 640 - 160
        // = 480px.
        x(owner.owner.getRootElement().getWidth()/2 - owner.width/2 + "px");
        y(owner.owner.getRootElement().getHeight()/2 - owner.height/2 + "px");
        width(owner.width + "px");
        height(owner.height + "px");
        panel(new TrainingLayoutBuilder(this));
    }
}
