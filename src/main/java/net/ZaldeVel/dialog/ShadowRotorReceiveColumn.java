/*
 * Builds the quarter-width rotor receive column, which stacks vertically and holds the checkbox
 * named checkBoxReceiveShadowRotor.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowRotorReceiveColumn extends PanelBuilder {

    private ShadowRotorRow parent;

    ShadowRotorReceiveColumn(ShadowRotorRow parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowRotorReceiveCheckbox(this,"checkBoxReceiveShadowRotor"));
    }
}
