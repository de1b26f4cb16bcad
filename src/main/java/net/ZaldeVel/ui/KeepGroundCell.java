/*
 * Left cell of KeepGroundRow, 80% wide, with side padding of 10 times MainApp.resolutionScale
 * pixels, holding the keep-ground label. KeepGroundCheckboxCell takes the other 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class KeepGroundCell extends PanelBuilder {
    KeepGroundRow parent;

    KeepGroundCell(KeepGroundRow parent) {
        this.parent = parent;

        width("80%");
        childLayoutHorizontal();
        paddingLeft((10*MainApp.resolutionScale) + "px");
        paddingRight((10*MainApp.resolutionScale) + "px");
        text(new KeepGroundLabel(this));
    }
}
