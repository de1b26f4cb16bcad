package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds a 25% wide panel element that contains the receive shadow balloon check box.
 */
final class ReceiveBalloonCheckColumnPanelBuilder extends PanelBuilder {

    private CheckBoxRowPanelBuilder parent;

    ReceiveBalloonCheckColumnPanelBuilder(CheckBoxRowPanelBuilder parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        // The id must equal "checkBoxReceiveShadowBalloon", which both the filling code and the OK
        // handler look up.
        control(new ReceiveShadowBalloonCheckBoxBuilder(this, "checkBoxReceiveShadowBalloon"));
    }
}
