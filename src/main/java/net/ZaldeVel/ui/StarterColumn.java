/*
 * Right 20% of the start window row, stacking a single StarterCheckbox under the id
 * "checkBoxStarter".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StarterColumn extends PanelBuilder {
    private StartWindowRow owner;

    StarterColumn(StartWindowRow owner) {
        super();
        this.owner = owner;
        width("20%");
        childLayoutVertical();
        control(new StarterCheckbox(this, "checkBoxStarter"));
    }

}
