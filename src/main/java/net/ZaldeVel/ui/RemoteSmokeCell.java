/*
 * Left 80% of the remote-smoke row, horizontal with 10 scaled pixels of padding left and right,
 * holding RemoteSmokeLabel beside the 20% checkbox column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RemoteSmokeCell extends PanelBuilder {
    RemoteSmokeRow owner;

    RemoteSmokeCell(RemoteSmokeRow owner) {
        super();
        this.owner = owner;
        width("80%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        text(new RemoteSmokeLabel(this));
    }

}
