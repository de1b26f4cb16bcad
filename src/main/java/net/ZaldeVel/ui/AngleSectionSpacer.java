/*
 * Empty centered panel that gives a CameraColumnBuilder a gap 16 times MainApp.resolutionScale
 * pixels high, so the gap grows with display scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AngleSectionSpacer extends PanelBuilder {
    private CameraColumnBuilder parent;

    AngleSectionSpacer(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutCenter();
        height((16*MainApp.resolutionScale) + "px");
    }
}
