package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Builds the balloon row with its caption and the cast and receive check
 * boxes.
 */
final class CheckBoxRowPanelBuilder extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    CheckBoxRowPanelBuilder(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        // The height of 22 matches CaptionTextBuilder, and the check boxes at 20 fit inside with a
        // small margin.
        height(22f * MainApp.resolutionScale + "px");

        panel(new CaptionCellPanelBuilder(this));
        panel(new CastBalloonCheckColumnPanelBuilder(this));
        // The caption takes 50% and each check column 25%, which sums to the full width.
        panel(new ReceiveBalloonCheckColumnPanelBuilder(this));
    }
}
