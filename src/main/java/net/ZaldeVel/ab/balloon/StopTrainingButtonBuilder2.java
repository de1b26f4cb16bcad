/*
 * Builds the stop button of the resume row with the given id and label, 22 px scaled tall and
 * sharing the leftover width through *.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StopTrainingButtonBuilder2 extends ButtonBuilder {
    private ResumeButtonRowBuilder parent;
    StopTrainingButtonBuilder2(ResumeButtonRowBuilder parent, String id, String text) {
        super(id, text);
        this.parent = parent;
        
        width("*");
        height((22*MainApp.resolutionScale) + "px");        
    }
}
