/*
 * Builds the help area below the sliders; it takes the remaining width ("*"), is 140 scaled pixels
 * tall and holds the HelpTextBuilder text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HelpPanelBuilder extends PanelBuilder {

    private MiddlePanelBuilder parent;

    HelpPanelBuilder(MiddlePanelBuilder parent) {
        this.parent = parent;

        childLayoutVertical();

        width("*");
        height(140 * MainApp.resolutionScale + "px");

        text(new HelpTextBuilder(this));
    }
}
