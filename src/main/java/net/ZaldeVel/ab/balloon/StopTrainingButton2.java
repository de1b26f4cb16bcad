/*
 * Builds the stop button of the training-mode row, 22 scaled pixels tall. Its id cageButtonCancel
 * makes a click close the popup and call onClose.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StopTrainingButton2 extends ButtonBuilder
{
    private CageTrainingButtonsPanel owner;

    StopTrainingButton2(CageTrainingButtonsPanel pOwner, String pId, String pText)
    {
        super(pId, pText);
        owner = pOwner;
        width("*");
        height(22.f * MainApp.resolutionScale +"px");
    }
}
