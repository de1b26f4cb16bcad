/*
 * Left cell of VerticalAngleRow, 70% wide, with side padding of 10 times MainApp.resolutionScale
 * pixels, holding the adaptive vertical-angle label. The drop-down cell takes the other 30%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalAngleCell extends PanelBuilder {
    VerticalAngleRow parent;

    VerticalAngleCell(VerticalAngleRow parent) {
        this.parent = parent;

        width("70%");
        childLayoutHorizontal();
        paddingLeft((10*MainApp.resolutionScale) + "px");
        paddingRight((10*MainApp.resolutionScale) + "px");
        text(new VerticalAngleAdaptiveLabel(this));
    }
}
