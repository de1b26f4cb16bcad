/*
 * Vertical panel that stacks five children top to bottom in call order: the camera view row, a
 * middle spacer, the download list, a center spacer and the about panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CameraSettingsLayout extends PanelBuilder {
    final ViewWindowBuilder parent;

    CameraSettingsLayout(ViewWindowBuilder parent) {
        this.parent = parent;

        childLayoutVertical();
        panel(new CameraViewRow(this));
        panel(new SpacerPanelMiddle(this));
        panel(new DownloadListPanel(this));
        panel(new CenterSpacerPanel(this));
        panel(new AboutPanel(this));
    }
}
