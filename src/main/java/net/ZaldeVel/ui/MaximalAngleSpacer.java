/*
 * Empty centered panel that adds a gap 6 times MainApp.resolutionScale pixels high inside a
 * CameraColumnBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MaximalAngleSpacer extends PanelBuilder {
    private CameraColumnBuilder parent;

    MaximalAngleSpacer(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutCenter();
        height((6*MainApp.resolutionScale) + "px");
    }
}
