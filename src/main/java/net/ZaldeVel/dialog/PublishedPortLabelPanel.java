/*
 * Wraps the published-port label in a horizontal column 200 × resolutionScale px wide, with 10
 * scaled px of padding on each side; the label does not read the owner chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PublishedPortLabelPanel extends PanelBuilder {
    private PublishedPortRow owner;

    PublishedPortLabelPanel(PublishedPortRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutHorizontal();
        paddingLeft(10f * resolutionScale + "px");
        paddingRight(10f * resolutionScale + "px");

        text(new PublishedPortLabel(this));
    }
}
