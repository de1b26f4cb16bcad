/*
 * Builds a vertical spacer 350 by 20 pixels, scaled by MainApp.resolutionScale, which
 * MiddlePanelBuilder places above the help panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerBuilder2 extends PanelBuilder {

    private MiddlePanelBuilder parent;

    BottomSpacerBuilder2(MiddlePanelBuilder parent) {
        this.parent = parent;

        childLayoutVertical();

        width(350 * MainApp.resolutionScale + "px");
        height(20 * MainApp.resolutionScale + "px");
    }
}
