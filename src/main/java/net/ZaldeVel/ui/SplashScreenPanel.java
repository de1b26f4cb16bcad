/*
 * Builds a panel 240 by 247 pixels, with both sides multiplied by resolutionScale, and sets
 * splashscreen.png as its background image.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SplashScreenPanel extends PanelBuilder{
    private CameraViewRow parent;

    SplashScreenPanel(final CameraViewRow parent0){
        parent = parent0;
        width(240.0f * MainApp.resolutionScale + "px");
        height(247.0f * MainApp.resolutionScale + "px");
        backgroundImage("splashscreen.png");
    }
}
