/*
 * Builds the quarter-width pylon receive column, which stacks vertically and holds the checkbox
 * named checkBoxReceiveShadowPylon.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowPylonReceiveColumn extends PanelBuilder {

    private ShadowPylonRow parent;

    ShadowPylonReceiveColumn(ShadowPylonRow parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowPylonReceiveCheckbox(this,"checkBoxReceiveShadowPylon"));
    }
}
