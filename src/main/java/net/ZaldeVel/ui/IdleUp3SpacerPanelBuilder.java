/*
 * Adds a full-width gap, 10 px times resolutionScale tall, between the flight mode header and its
 * drop-down.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUp3SpacerPanelBuilder extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    IdleUp3SpacerPanelBuilder(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.height(10.0f * MainApp.resolutionScale + "px");
        this.width("100%");
    }
}
