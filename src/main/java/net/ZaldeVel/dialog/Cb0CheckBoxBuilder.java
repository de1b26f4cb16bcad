/*
 * Configures checkbox cb0 as a centred square 20 pixels per side times the resolution scale, so a
 * scale of 1.5 gives 30.0px by 30.0px.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class Cb0CheckBoxBuilder extends CheckboxBuilder
{


    Cb0CheckBoxBuilder(Cb0CellPanelBuilder cb0CellPanelBuilder, String s)
    {
        super(s);
        parent = cb0CellPanelBuilder;
        super.alignCenter();
        super.height(20F * MainApp.resolutionScale + "px");
        super.width(20F * MainApp.resolutionScale + "px");
    }

    private Cb0CellPanelBuilder parent;
}
