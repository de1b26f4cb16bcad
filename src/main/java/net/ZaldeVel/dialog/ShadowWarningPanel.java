/*
 * Builds a full-width, right-aligned button strip 30 scaled pixels high with a scaled right
 * margin. It holds one button, chosen when the panel is built.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

final class ShadowWarningPanel extends PanelBuilder {
    private DialogPanel parent;

    ShadowWarningPanel(DialogPanel parent) {
        this.parent = parent;
        width("100%");
        height(30.0F*MainApp.resolutionScale+"px");
        focusable(false);
        childLayoutVertical();
        alignRight();
        marginRight(10.0F*MainApp.resolutionScale+"px");

        // The owner's update flag picks the button: true gives the update button with the bundle's
        // buttonUpdate text, and false gives the OK button with its buttonOK text.
        if(parent.outer.screen.owner.update) {
            control(new UpdateWarningButton(this,"buttonWarningUpdate", LocalizationManager.getInstance().getBundle().getString("buttonUpdate")));
        }else{
            control(new WarningOkButton(this,"buttonWarningOk", LocalizationManager.getInstance().getBundle().getString("buttonOK")));
        }
    }
}
