/*
 * Configures the dialog's cancel button with the id and label handed in, 22 scaled pixels tall,
 * sharing spare row width through its star width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder4 extends ButtonBuilder {

    private FailureDialogPanel parent;

    CancelButtonBuilder4(FailureDialogPanel parent, String id, String buttonText) {
        super(id, buttonText);
        this.parent = parent;
        width("*");
        height(22.0F * MainApp.resolutionScale +"px");
    }
}
