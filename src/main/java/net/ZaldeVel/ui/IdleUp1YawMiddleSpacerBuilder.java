/*
 * Fixed-width gap between the two sliders of the first tab's lower row: 60 px times
 * MainApp.resolutionScale, e.g. "120.0px" at 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IdleUp1YawMiddleSpacerBuilder extends PanelBuilder {

    private IdleUp1YawRollRowBuilder parent;

    IdleUp1YawMiddleSpacerBuilder(final IdleUp1YawRollRowBuilder parent) {

        this.parent = parent;
        width(60.0f * MainApp.resolutionScale + "px");
    }
}
