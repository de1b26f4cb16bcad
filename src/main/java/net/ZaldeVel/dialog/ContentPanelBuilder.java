/*
 * Builds a full-width panel that stacks its children vertically, keeping a reference to the popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ContentPanelBuilder extends PanelBuilder {

    private StatisticsPopup window;

    ContentPanelBuilder(StatisticsPopup window) {
        super();
        this.window = window;
        width("100%");
        childLayoutVertical();
    }
}
