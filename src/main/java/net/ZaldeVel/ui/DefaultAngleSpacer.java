/*
 * Empty centered panel that adds a gap 16 times MainApp.resolutionScale pixels high inside a
 * CameraColumnBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DefaultAngleSpacer extends PanelBuilder {
    private CameraColumnBuilder parent;

    DefaultAngleSpacer(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutCenter();
        height((16*MainApp.resolutionScale) + "px");
    }
}
