/*
 * Vertical column 200 × resolutionScale px wide holding the control built by
 * ShadowValueFieldBuilder under the id "publishedPort".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PublishedPortFieldPanel extends PanelBuilder {
    private PublishedPortRow owner;

    PublishedPortFieldPanel(PublishedPortRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();

        control(new ShadowValueFieldBuilder(this, "publishedPort"));
    }
}
