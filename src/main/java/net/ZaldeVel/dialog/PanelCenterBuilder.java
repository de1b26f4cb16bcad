package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PanelCenterBuilder extends PanelBuilder
{
    Grabber parent;

    PanelCenterBuilder(final Grabber parent) {
        super();
        this.parent = parent;
        // Takes the full width and centres its one child panel.
        this.width("100%");
        this.childLayoutCenter();
        this.panel(new BodyState(this));
    }
}
