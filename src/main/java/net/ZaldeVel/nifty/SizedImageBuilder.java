/*
 * Builds an image element as a square of 125 pixels times MainApp.resolutionScale, so a scale of 2
 * gives '250.0px' on each side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ImageBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SizedImageBuilder extends ImageBuilder {

    private ImagePanelBuilder parent;

    SizedImageBuilder(ImagePanelBuilder imagePanelBuilder, String id) {
        super(id);

        this.parent = imagePanelBuilder;

        this.width((125.0f * MainApp.resolutionScale) + "px");
        this.height((125.0f * MainApp.resolutionScale) + "px");

    }
}
