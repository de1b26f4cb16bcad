/*
 * Centered filler panel 6 px tall scaled by MainApp.resolutionScale, e.g. "12.0px" at scale 2,
 * with a QuickContentPanelBuilder as parent.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PanelSpacerBuilder extends PanelBuilder {

    private QuickContentPanelBuilder parent;

    PanelSpacerBuilder(final QuickContentPanelBuilder parent) {

        this.parent = parent;

        childLayoutCenter();
        height(6.0f * MainApp.resolutionScale + "px");

    }
}
