/*
 * Builds the balloon row's receive-shadow check box as a right-aligned square of 20 scaled pixels
 * (for example "30.0px" at scale 1.5); ShadowPopup and ShadowButtonListener find it by the id
 * passed in.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Builds a nifty CheckBoxBuilder
 */
final class ReceiveShadowBalloonCheckBoxBuilder extends CheckboxBuilder {

    private ReceiveBalloonCheckColumnPanelBuilder parent;

    ReceiveShadowBalloonCheckBoxBuilder(ReceiveBalloonCheckColumnPanelBuilder parent, final String id) {
        super(id);
        this.parent = parent;

        alignRight();
        height(20f * MainApp.resolutionScale + "px");
        width(20f * MainApp.resolutionScale + "px");
    }
}
