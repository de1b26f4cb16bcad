/*
 * Fixed-width gap at the left of the third tab's upper slider row: 60 px times
 * MainApp.resolutionScale, e.g. "90.0px" at 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IdleUp3LeftSpacerBuilder extends PanelBuilder {

    private IdleUp3PitchNickRowBuilder parent;

    IdleUp3LeftSpacerBuilder(final IdleUp3PitchNickRowBuilder parent) {

        this.parent = parent;
        width(60.0f * MainApp.resolutionScale + "px");
    }
}
