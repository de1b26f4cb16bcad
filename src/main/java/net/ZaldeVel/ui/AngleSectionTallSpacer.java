/*
 * Empty centered panel that reserves a tall gap in a CameraColumnBuilder, 120 times
 * MainApp.resolutionScale pixels high, scaled like the other spacers.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AngleSectionTallSpacer extends PanelBuilder {
    private CameraColumnBuilder parent;

    AngleSectionTallSpacer(CameraColumnBuilder parent) {
        this.parent = parent;

        childLayoutCenter();
        height((120*MainApp.resolutionScale) + "px");
    }
}
