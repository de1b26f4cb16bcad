/*
 * Fixed-width gap between the two sliders of the second tab's upper row: 60 px times
 * MainApp.resolutionScale, e.g. "120.0px" at 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IdleUp2MiddleSpacerBuilder extends PanelBuilder {

    private IdleUp2PitchNickRowBuilder parent;

    IdleUp2MiddleSpacerBuilder(final IdleUp2PitchNickRowBuilder parent) {

        this.parent = parent;
        width(60.0f * MainApp.resolutionScale + "px");
    }
}
