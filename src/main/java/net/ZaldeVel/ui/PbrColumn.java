/*
 * Right 20% of the PBR row, stacking a single PbrCheckbox with the id "checkBoxPBR".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PbrColumn extends PanelBuilder {
    private PbrRow owner;

    PbrColumn(PbrRow owner) {
        super();
        this.owner = owner;
        width("20%");
        childLayoutVertical();
        control(new PbrCheckbox(this, "checkBoxPBR"));
    }

}
