/*
 * Holds the server-port text field, built under the id "serverPort", in a vertical column 200 ×
 * resolutionScale px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ServerPortFieldPanel extends PanelBuilder {
    private ServerPortRow owner;

    ServerPortFieldPanel(ServerPortRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();
        control(new ServerPortField(this, "serverPort"));
    }
}
