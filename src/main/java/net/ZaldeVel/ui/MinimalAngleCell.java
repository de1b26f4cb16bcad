/*
 * Left cell of MinimalAngleRow, 80% wide, with side padding of 10 times MainApp.resolutionScale
 * pixels, holding the minimum-angle label. MinimalAngleField takes the remaining 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MinimalAngleCell extends PanelBuilder {
    MinimalAngleRow parent;

    MinimalAngleCell(MinimalAngleRow parent) {
        this.parent = parent;

        width("80%");
        childLayoutHorizontal();
        paddingLeft((10*MainApp.resolutionScale) + "px");
        paddingRight((10*MainApp.resolutionScale) + "px");
        text(new MinimalAngleLabel(this));
    }
}
