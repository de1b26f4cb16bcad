/*
 * Builds an empty, centered gap for the graphics options list, 6 units times the resolution scale
 * high, which is 9 pixels at scale 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder1 extends PanelBuilder {
    private GraphicsOptionsListBuilder parent;


    SpacerPanelBuilder1(GraphicsOptionsListBuilder graphicsOptionsListBuilder) {
        super();
        this.parent = graphicsOptionsListBuilder;

        {
            this.childLayoutCenter();
            this.height((6.0f * MainApp.resolutionScale) + "px");
        }
    }
}
