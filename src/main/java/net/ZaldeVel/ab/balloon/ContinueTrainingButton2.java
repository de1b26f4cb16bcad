/*
 * Builds the continue button of the training-mode row, 22 scaled pixels tall and sharing the row
 * width through "*".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueTrainingButton2 extends ButtonBuilder
{
    private CageTrainingButtonsPanel owner;

    ContinueTrainingButton2(CageTrainingButtonsPanel pOwner, String pId, String pText)
    {
        super(pId, pText);
        owner = pOwner;
        // It is marked focusable so that CagePopup's focusButtonLater("cageButtonOk") can focus
        // it.
        focusable(true);
        width("*");
        height(22.f * MainApp.resolutionScale +"px");
    }
}
