/*
 * Builds one settings column, 49% wide, that stacks its children vertically in the order they are
 * added. Its upper block depends on the window's cameraIndex, while the lower vertical zoom block
 * is the same for every camera. Children reach the window, its localizer and cameraIndex through
 * chains of parent fields that pass through this column's parent.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ViewSettingsColumn extends PanelBuilder {
    final CameraTabPanelBuilder parent;

    ViewSettingsColumn(CameraTabPanelBuilder parent) {
        // This must be assigned before any child is constructed, because children such as
        // VerticalAngleDropDownCell read this.parent through their chains while they are being
        // built.
        this.parent = parent;

        width("49%");
        childLayoutVertical();
        // Indexes below 3 (0, 1 and 2) get the auto-zoom, keep-ground and vertical-angle rows with
        // their spacers. Index 3 or higher skips all of them.
        if (parent.parent.parent.parent.parent.window.cameraIndex < 3) {
            panel(new AutoZoomBar(this));
            panel(new VerticalZoomTopSpacer(this));
            panel(new AutoZoomRow(this));
            panel(new CameraSeparatorPanelD(this));
            panel(new AZFactorRow(this));
            panel(new CameraSeparatorPanelE(this));
            panel(new ReferenceDistanceRow(this));
            panel(new CameraSeparatorPanelF(this));
            panel(new AutoZoomInnerAreaRow(this));
            panel(new AutoZoomSpacer(this));
            panel(new KeepGroundRow(this));
            panel(new CenterSpacerSmall(this));
            panel(new VerticalZoomBar(this));
            panel(new VerticalZoomSpacer(this));
            panel(new VerticalAngleRow(this));
            panel(new AdaptiveSpacer(this));
        } else {
            // Replaces the whole auto-zoom block with one empty panel, 240 times
            // MainApp.resolutionScale pixels high.
            panel(new ZoomTallPanel(this));
        }
        // Added after both branches, so the vertical zoom header and its rows always follow
        // whatever the branch placed above them.
        panel(new VerticalZoomHeaderBar(this));
        panel(new VerticalZoomFooterSpacer(this));
        panel(new VerticalCameraModeRow(this));
        panel(new CameraSeparatorPanelA(this));
        panel(new AngularVelocityRow(this));
        panel(new CameraSeparatorPanelB(this));
        panel(new TimeConstantRow(this));
        panel(new CameraSeparatorPanelC(this));
        panel(new InnerAreaZoomRow(this));
    }
}
