/*
 * Fixed-width gap at the left of the second tab's lower slider row: 60 px times
 * MainApp.resolutionScale, e.g. "90.0px" at 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IdleUp2YawLeftSpacerBuilder extends PanelBuilder {

    private IdleUp2YawRollRowBuilder parent;

    IdleUp2YawLeftSpacerBuilder(final IdleUp2YawRollRowBuilder parent) {

        this.parent = parent;
        width(60.0f * MainApp.resolutionScale + "px");
    }
}
