package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds a 25% wide panel element that contains the cast shadow balloon check box.
 */
final class CastBalloonCheckColumnPanelBuilder extends PanelBuilder {

    private CheckBoxRowPanelBuilder parent;

    CastBalloonCheckColumnPanelBuilder(CheckBoxRowPanelBuilder parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        // The id must equal "checkBoxCastShadowBalloon", which ShadowPopup and
        // ShadowButtonListener look up by name.
        control(new CastShadowBalloonCheckBoxBuilder(this, "checkBoxCastShadowBalloon"));
    }
}
