/*
 * Builds the continue button of the resume row, 22 px scaled tall and sharing the row's leftover
 * width through *.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ContinueTrainingButtonBuilder2 extends ButtonBuilder {
    private ResumeButtonRowBuilder parent;
    ContinueTrainingButtonBuilder2(ResumeButtonRowBuilder parent, String id, String text) {
        super(id, text);
        this.parent = parent;
        
        width("*");
        height((22*MainApp.resolutionScale) + "px");        
        // Marked focusable, unlike the stop button, so it can take keyboard focus.
        focusable(true);
    }
}
