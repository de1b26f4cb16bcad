/*
 * Fixed-width gap between the two sliders of the second tab's lower row: 60 px times
 * MainApp.resolutionScale, e.g. "120.0px" at 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IdleUp2YawMiddleSpacerBuilder extends PanelBuilder {

    private IdleUp2YawRollRowBuilder parent;

    IdleUp2YawMiddleSpacerBuilder(final IdleUp2YawRollRowBuilder parent) {

        this.parent = parent;
        width(60.0f * MainApp.resolutionScale + "px");
    }
}
