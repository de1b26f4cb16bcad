/*
 * Holds the communication-port text field, built under the id "communicationPort", in a vertical
 * column 200 × resolutionScale px wide that the field fills.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CommPortFieldPanel extends PanelBuilder {
    private CommPortRow owner;

    CommPortFieldPanel(CommPortRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();
        control(new CommPortField(this, "communicationPort"));
    }
}
