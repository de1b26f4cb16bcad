/*
 * Horizontal row, 247 times MainApp.resolutionScale pixels high, that places the splash screen, a
 * width spacer and a scroll container side by side, left to right in call order.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CameraViewRow extends PanelBuilder {
    private CameraSettingsLayout parent;

    CameraViewRow(CameraSettingsLayout parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((247 * MainApp.resolutionScale) + "px");
        panel(new SplashScreenPanel(this));
        panel(new WidthSpacerPanel(this));
        panel(new ScrollContainerPanelBuilder(this));
    }
}
