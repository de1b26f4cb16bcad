/*
 * Builds a 50%-wide horizontal panel with 10 scaled pixels of side padding that holds the inverted
 * label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InvertedRow extends PanelBuilder {
    /**
     * Package-visible so that InvertedLabel can reach the HelixRowPanel during construction.
     */
    HelixRowPanel owner;

    InvertedRow(HelixRowPanel parent) {
        owner = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");
        text(new InvertedLabel(this));
    }
}
