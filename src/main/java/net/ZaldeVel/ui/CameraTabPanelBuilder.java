/*
 * Lays out one tab's content side by side: the camera settings column, a gutter, then the view
 * settings column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CameraTabPanelBuilder extends PanelBuilder {

    /**
     * The link children follow up the chain to the popup.
     */
    final CameraTabBuilder parent;

    CameraTabPanelBuilder(CameraTabBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        panel(new CameraColumnBuilder(this));
        panel(new SectionGutter(this));
        panel(new ViewSettingsColumn(this));
    }
}
