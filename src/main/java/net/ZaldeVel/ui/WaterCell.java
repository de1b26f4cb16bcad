/*
 * Left 60% of the water row, narrower than the other label cells so the dropdown column gets 40%,
 * with 10 scaled pixels of side padding.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class WaterCell extends PanelBuilder {
    WaterRow owner;

    WaterCell(WaterRow owner) {
        super();
        this.owner = owner;
        width("60%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        text(new WaterLabel(this));
    }

}
