/*
 * Shows a centered message window sized 300 by 215 times the resolution scale. Its title is chosen
 * from the numeric type. Content comes from WarningWindowBuilder2, which reads the message and the
 * host.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

public final class MessagePopup extends PopupBase {
    String message;
    private int type;

    public MessagePopup(FlightSimulation host, Element parentElement, String message, int type) {
        // constructor for base class
        super((int) (300.0F * MainApp.resolutionScale), 
              (int) (215.0F * MainApp.resolutionScale), 
              host, parentElement);

        this.message = message;
        this.type = type;

        String title;
        // Default sits on case 0, so any type other than 1 or 2, such as 7 or -1, gets the info
        // title.
        switch (type) {
            default:
            case 0:
                title = LocalizationManager.getInstance().getLocalizer().getString("windowTitleInfo");
                break;
            case 1:
                title = LocalizationManager.getInstance().getLocalizer().getString("windowTitleWarning");
                break;
            case 2:
                title = LocalizationManager.getInstance().getLocalizer().getString("windowTitleError");
                break;
        }
        
        // Builds into element2 and keeps the result as element; the message and type fields are
        // set beforehand.
        element = new WarningWindowBuilder2(this, "wi", title).build(element2);
        focusButtonLater("buttonWarningOkMitCheckBox");
    }

    /**
     * Empty, so nothing closes the window through refresh.
     */
    @Override
    public final void refresh() {
    }
}
