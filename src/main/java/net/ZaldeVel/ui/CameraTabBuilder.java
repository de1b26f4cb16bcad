/*
 * Builds one camera tab; the name chosen by the tab group becomes its id, and its content is one
 * tab panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class CameraTabBuilder extends TabBuilder {
    CameraTabGroupBuilder parent;

    CameraTabBuilder(CameraTabGroupBuilder parent, String id) {
        super(id);
        this.parent = parent;
        panel(new CameraTabPanelBuilder(this));
    }
}
