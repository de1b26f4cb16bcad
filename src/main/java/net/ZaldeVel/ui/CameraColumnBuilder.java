/*
 * Builds the left column of one camera tab as a vertical stack of section bars, labelled rows and
 * spacers, added top to bottom in display order. Each child gets this builder as its parent and
 * climbs the parent chain back to the popup to read the camera index and localizer. The column
 * must therefore be built while the popup's cameraIndex still holds this tab's number.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CameraColumnBuilder extends PanelBuilder {

    /**
     * Children climb through this link; five hops up from here (tab panel, tab, tab group, panel,
     * window builder) is the popup.
     */
    final CameraTabPanelBuilder parent;

    CameraColumnBuilder(CameraTabPanelBuilder parent) {
        super();
        this.parent = parent;
        this.width("49%");
        this.childLayoutVertical();
        // The VR tab has no view angle section
        if (parent.parent.parent.parent.parent.window.cameraIndex < 3) {
            this.panel(new ZoomAngleBarBuilder(this));
            this.panel(new SpacerAfterZoomBuilder(this));
            this.panel(new DefaultAngleRow(this));
            this.panel(new MinimalAngleSpacer(this));
            this.panel(new MinimalAngleRow(this));
            this.panel(new MaximalAngleSpacer(this));
            this.panel(new MaximalAngleRow(this));
            this.panel(new AngleSectionSpacer(this));
        } else {
            this.panel(new AngleSectionTallSpacer(this));
        }
        this.panel(new FpvBarBuilder(this));
        this.panel(new SpacerAfterBarBuilder(this));
        this.panel(new FpvRowBuilder(this));
        this.panel(new SpacerAfterFpvBuilder(this));
        this.panel(new FpvModeRowBuilder(this));
        this.panel(new SpacerAfterModeBuilder(this));
        this.panel(new DistanceRowBuilder(this));
        this.panel(new SpacerLargeBuilder(this));
        this.panel(new ZoomHorizontalBarBuilder(this));
        this.panel(new SpacerAfterDistanceBuilder(this));
        this.panel(new HorizontalCameraModeRowBuilder(this));
        this.panel(new SpacerAfterHorizontalBuilder(this));
        this.panel(new ZoomVelocityRowBuilder(this));
        this.panel(new SpacerAfterVelocityBuilder(this));
        this.panel(new ZoomTimeConstantRowBuilder(this));
        this.panel(new ZoomSectionSpacer(this));
        this.panel(new ZoomInnerAreaRow(this));
        this.panel(new DefaultAngleSpacer(this));
    }
}
