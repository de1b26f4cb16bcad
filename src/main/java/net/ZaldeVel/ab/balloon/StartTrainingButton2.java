/*
 * Builds the start button of the non-training row, 22 scaled pixels tall, sharing the row width
 * through "*".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButton2 extends ButtonBuilder
{
    private CageStartButtonsPanel owner;

    StartTrainingButton2(CageStartButtonsPanel pOwner, String pId, String pText)
    {
        super(pId, pText);
        owner = pOwner;
        width("*");
        height(22.f * MainApp.resolutionScale +"px");
        // It is marked focusable so that CagePopup's focusButtonLater("cageButtonOk") can focus it
        // when the popup opens.
        focusable(true);
    }
}
