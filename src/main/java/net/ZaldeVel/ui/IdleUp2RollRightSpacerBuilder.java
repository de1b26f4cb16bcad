/*
 * Fixed-width gap at the right of the second tab's lower slider row: 60 px times
 * MainApp.resolutionScale, e.g. "120.0px" at 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IdleUp2RollRightSpacerBuilder extends PanelBuilder {

    private IdleUp2YawRollRowBuilder parent;

    IdleUp2RollRightSpacerBuilder(final IdleUp2YawRollRowBuilder parent) {

        this.parent = parent;
        width(60.0f * MainApp.resolutionScale + "px");
    }
}
