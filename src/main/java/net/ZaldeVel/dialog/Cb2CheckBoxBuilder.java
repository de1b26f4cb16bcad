/*
 * Configures checkbox cb2, which sits in the middle cell of the top checkbox row, as a centred
 * square 20 pixels per side times the resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class Cb2CheckBoxBuilder extends CheckboxBuilder
{


    Cb2CheckBoxBuilder(SecondCellPanelBuilder secondCellPanelBuilder, String s)
    {
        super(s);
        parent = secondCellPanelBuilder;
        super.alignCenter();
        super.height(20F * MainApp.resolutionScale + "px");
        super.width(20F * MainApp.resolutionScale + "px");
    }

    private SecondCellPanelBuilder parent;
}
