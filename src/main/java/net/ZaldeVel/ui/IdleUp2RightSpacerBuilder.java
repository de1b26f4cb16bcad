/*
 * Fixed-width gap at the right of the second tab's upper slider row: 60 px times
 * MainApp.resolutionScale, e.g. "90.0px" at 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IdleUp2RightSpacerBuilder extends PanelBuilder {

    private IdleUp2PitchNickRowBuilder parent;

    IdleUp2RightSpacerBuilder(final IdleUp2PitchNickRowBuilder parent) {

        this.parent = parent;
        width(60.0f * MainApp.resolutionScale + "px");
    }
}
