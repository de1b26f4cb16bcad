/*
 * Right 20% of the remote-smoke row, stacking a single RemoteSmokeCheckbox under the id
 * "checkBoxSmokeRemoteHeli".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RemoteSmokeColumn extends PanelBuilder {
    private RemoteSmokeRow owner;

    RemoteSmokeColumn(RemoteSmokeRow owner) {
        super();
        this.owner = owner;
        width("20%");
        childLayoutVertical();
        control(new RemoteSmokeCheckbox(this,
                "checkBoxSmokeRemoteHeli"));
    }

}
