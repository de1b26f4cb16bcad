/*
 * Configures checkbox cb1 as a centred square 20 scaled pixels per side; the last digit of its id
 * is the value StickCheckBoxListener reads back.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class Cb1CheckBoxBuilder extends CheckboxBuilder
{


    Cb1CheckBoxBuilder(Cb1CellPanelBuilder cb1CellPanelBuilder, String s)
    {
        super(s);
        parent = cb1CellPanelBuilder;
        super.alignCenter();
        super.height(20F * MainApp.resolutionScale + "px");
        super.width(20F * MainApp.resolutionScale + "px");
    }

    private Cb1CellPanelBuilder parent;
}
