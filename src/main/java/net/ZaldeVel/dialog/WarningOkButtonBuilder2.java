/*
 * Configures a focusable, right-aligned button of 100 by 22 pixels times the resolution scale,
 * using Nifty's default input mapping, that calls the screen controller method buttonWarningOk()
 * when clicked.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class WarningOkButtonBuilder2 extends ButtonBuilder {
    private WarningButtonRowBuilder parent;

    WarningOkButtonBuilder2(WarningButtonRowBuilder parent, String id, String label) {
        super(id, label);
        this.parent = parent;
        this.width(100.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        this.height(22.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        this.alignRight();
        this.focusable(true);
        this.inputMapping("de.lessvoid.nifty.input.mapping.DefaultInputMapping");
        this.interactOnClick("buttonWarningOk()");
    }
}
