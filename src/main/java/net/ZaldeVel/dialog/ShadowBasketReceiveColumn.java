/*
 * Builds the quarter-width basket receive column, which stacks vertically and holds the checkbox
 * named checkBoxReceiveShadowBasket.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowBasketReceiveColumn extends PanelBuilder {

    private ShadowBasketRow parent;

    ShadowBasketReceiveColumn(ShadowBasketRow parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowBasketReceiveCheckbox(this,"checkBoxReceiveShadowBasket"));
    }
}
