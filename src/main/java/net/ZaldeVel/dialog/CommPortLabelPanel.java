/*
 * Wraps the communication-port label in a horizontal column 200 × resolutionScale px wide, with 10
 * scaled px of padding on each side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CommPortLabelPanel extends PanelBuilder {
    CommPortRow owner;

    CommPortLabelPanel(CommPortRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutHorizontal();
        paddingLeft(10f * resolutionScale + "px");
        paddingRight(10f * resolutionScale + "px");

        // owner has to be set before this call, because the label reads owner.owner in its
        // constructor.
        text(new CommPortLabel(this));
    }
}
