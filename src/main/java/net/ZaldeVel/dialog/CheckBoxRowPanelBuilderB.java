/*
 * Builds a second check box row that is 22 scaled pixels tall and laid out horizontally.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckBoxRowPanelBuilderB extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    CheckBoxRowPanelBuilderB(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height(22f * MainApp.resolutionScale + "px");

        // The caption cell comes first, then the cast and receive columns, placed left to right in
        // call order.
        panel(new CaptionCellPanelBuilderB(this));
        panel(new ShadowCageCastColumn(this));
        panel(new ShadowCageReceiveColumn(this));
    }
}
