/*
 * Left cell of the extra row, 80% wide and laid out horizontally with 10 scaled pixels of padding
 * each side, placing a VBarHandlePanel before a VBarActiveLabel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ExtraCell extends PanelBuilder {
    ExtraRow owner;

    ExtraCell(ExtraRow owner) {
        super();
        this.owner = owner;
        width("80%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        panel(new VBarHandlePanel(this));
        text(new VBarActiveLabel(this));
    }

}
