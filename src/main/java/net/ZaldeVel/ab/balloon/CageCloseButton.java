/*
 * Builds the close button of the start-mode button row, using the id and caption that the row
 * passes in.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageCloseButton extends ButtonBuilder
{
    private CageStartButtonsPanel owner;

    CageCloseButton(CageStartButtonsPanel pOwner, String pId, String pText)
    {
        super(pId, pText);
        owner = pOwner;
        // The "*" width makes it share the row's free width with the start button, which also uses
        // "*".
        width("*");
        height(22.f * MainApp.resolutionScale +"px");
    }
}
