/*
 * Configures checkbox cb3 as a centred square 20 pixels per side times the resolution scale; the
 * trailing digit of its id becomes the recorded selection value.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class Cb3CheckBoxBuilder extends CheckboxBuilder
{


    Cb3CheckBoxBuilder(Cb3CellPanelBuilder cb3CellPanelBuilder, String s)
    {
        super(s);
        parent = cb3CellPanelBuilder;
        super.alignCenter();
        super.height(20F * MainApp.resolutionScale + "px");
        super.width(20F * MainApp.resolutionScale + "px");
    }

    private Cb3CellPanelBuilder parent;
}
