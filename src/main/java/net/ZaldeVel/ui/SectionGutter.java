/*
 * Empty panel that only claims 2% of its CameraTabPanelBuilder parent's width, leaving a gap.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SectionGutter extends PanelBuilder {
    private CameraTabPanelBuilder parent;

    SectionGutter(CameraTabPanelBuilder parent) {
        this.parent = parent;

        width("2%");
    }
}
