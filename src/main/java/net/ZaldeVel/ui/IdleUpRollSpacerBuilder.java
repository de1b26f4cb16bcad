/*
 * Adds a fixed gap, 10 px times resolutionScale wide, between the Roll and Rudder curves in the
 * idle-up stick row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUpRollSpacerBuilder extends PanelBuilder
{
    private IdleUpNickRowBuilder parent;
    
    IdleUpRollSpacerBuilder(final IdleUpNickRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width(10.0f * MainApp.resolutionScale + "px");
    }
}
