/*
 * Builds the balloon row's cast-shadow check box as a right-aligned square of 20 scaled pixels;
 * ShadowPopup and ShadowButtonListener find it by the id passed in here.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Builds a nifty CheckBoxBuilder
 */
final class CastShadowBalloonCheckBoxBuilder extends CheckboxBuilder {

    private CastBalloonCheckColumnPanelBuilder parent;

    CastShadowBalloonCheckBoxBuilder(CastBalloonCheckColumnPanelBuilder parent, final String id) {
        super(id);
        this.parent = parent;

        alignRight();
        height(20f * MainApp.resolutionScale + "px");
        width(20f * MainApp.resolutionScale + "px");
    }
}
