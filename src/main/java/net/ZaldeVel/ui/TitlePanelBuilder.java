/*
 * Builds a vertical panel with no children, 350 by 30 scaled pixels, which sits between the title
 * control and slider id1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TitlePanelBuilder extends PanelBuilder {

    private MiddlePanelBuilder parent;

    TitlePanelBuilder(MiddlePanelBuilder parent) {
        this.parent = parent;

        childLayoutVertical();

        width(350 * MainApp.resolutionScale + "px");
        height(30 * MainApp.resolutionScale + "px");
    }
}
