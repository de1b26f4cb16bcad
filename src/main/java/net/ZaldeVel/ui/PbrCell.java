/*
 * Left 80% of the PBR row, horizontal with 10 scaled pixels of padding on both sides, holding
 * PbrLabel while PbrColumn takes the remaining 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PbrCell extends PanelBuilder {
    PbrRow owner;

    PbrCell(PbrRow owner) {
        super();
        this.owner = owner;
        width("80%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        text(new PbrLabel(this));
    }

}
