/*
 * Left cell of ZoomInnerAreaRow, 80% wide, with side padding of 10 times MainApp.resolutionScale
 * pixels, holding the inner-area label. ZoomInnerAreaField takes the remaining 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ZoomInnerAreaCell extends PanelBuilder {
    ZoomInnerAreaRow parent;

    ZoomInnerAreaCell(ZoomInnerAreaRow parent) {
        this.parent = parent;

        width("80%");
        childLayoutHorizontal();
        paddingLeft((10*MainApp.resolutionScale) + "px");
        paddingRight((10*MainApp.resolutionScale)+ "px");
        text(new ZoomInnerAreaLabel(this));
    }
}
