/*
 * Configures a right-aligned button 100 by 22 scaled pixels, which cannot take focus, with id s
 * and label s1; a click calls buttonWarningUpdate() on the screen controller.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class WarningUpdateButtonBuilder extends ButtonBuilder
{


    WarningUpdateButtonBuilder(WarningButtonRowBuilder warningButtonRowBuilder, String s, String s1)
    {
        super(s, s1);
        parent = warningButtonRowBuilder;
        super.width(100F * MainApp.resolutionScale + "px");
        super.height(22F * MainApp.resolutionScale + "px");
        super.alignRight();
        super.focusable(false);
        super.interactOnClick("buttonWarningUpdate()");
    }

    private WarningButtonRowBuilder parent;
}
