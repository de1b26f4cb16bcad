/*
 * Adds a vertical gap, 10 px times resolutionScale tall, between the two idle-up rows; no width is
 * set.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUpTabSpacerBuilder extends PanelBuilder
{
    private IdleUpTabContentBuilder parent;
    
    IdleUpTabSpacerBuilder(final IdleUpTabContentBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutCenter();
        this.height(10.0f * MainApp.resolutionScale + "px");
    }
}
