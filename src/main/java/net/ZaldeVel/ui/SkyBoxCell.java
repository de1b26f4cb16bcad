/*
 * Left 80% of the sky box row, horizontal with 10 scaled pixels of padding on both sides, holding
 * SkyBoxLabel beside the 20% checkbox column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SkyBoxCell extends PanelBuilder {
    SkyBoxRow owner;

    SkyBoxCell(SkyBoxRow owner) {
        super();
        this.owner = owner;
        width("80%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        text(new SkyBoxLabel(this));
    }

}
