/*
 * A square panel, 22 scaled units on each side, that cannot take focus and uses V_512.png as its
 * background.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class VBarHandlePanel extends PanelBuilder
{
    private ExtraCell owner;

    VBarHandlePanel(ExtraCell instance2)
    {
        super();
        this.owner = instance2;
        width(22 * MainApp.resolutionScale + "px");
        height(22 * MainApp.resolutionScale + "px");
        focusable(false);
        backgroundImage("V_512.png");
    }
}
