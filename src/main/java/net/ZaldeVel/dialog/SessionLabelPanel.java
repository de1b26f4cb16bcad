/*
 * Wraps the session label in a horizontal column 200 × resolutionScale px wide, with 10 scaled px
 * of padding on each side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SessionLabelPanel extends PanelBuilder {
    SessionRow owner;

    SessionLabelPanel(SessionRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutHorizontal();
        paddingLeft(10f * resolutionScale + "px");
        paddingRight(10f * resolutionScale + "px");

        // owner must be assigned before this call, because the label walks owner.owner in its
        // constructor.
        text(new SessionLabel(this));
    }
}
