/*
 * Holds the session-name field, built under the id "sessionName", in a vertical column 200 ×
 * resolutionScale px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SessionFieldPanel extends PanelBuilder {
    private SessionRow owner;

    SessionFieldPanel(SessionRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();
        control(new SessionField(this, "sessionName"));
    }
}
