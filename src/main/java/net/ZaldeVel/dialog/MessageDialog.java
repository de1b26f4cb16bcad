/*
 * Builds a message window whose title is chosen by kind, centred on the host's root element, and
 * focuses its OK button both at once and again through a delayed task. The size is 300 by 185
 * multiplied by the resolution scale and cast to int. refresh does nothing because the content is
 * fixed at construction.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.app.FlightSimulation;

public final class MessageDialog extends PopupBase
{
    String message;
    private int kind;

    public MessageDialog(FlightSimulation host, Element element,
            String message, int kind)
    {
        super((int) (300 * MainApp.resolutionScale), (int) (185 * MainApp.resolutionScale),
                host, element);
        this.message = message;
        this.kind = kind;
        String title;
        // Kind 1 picks the warning title, 2 the error title, and any other value, 0 included, the
        // info title.
        switch (this.kind)
        {
            case 1:
                title = LocalizationManager.getInstance().getTranslator()
                        .get("windowTitleWarning");
                break;
            case 2:
                title = LocalizationManager.getInstance().getTranslator()
                        .get("windowTitleError");
                break;
            default:
                title = LocalizationManager.getInstance().getTranslator()
                        .get("windowTitleInfo");
                break;
        }

        // element2 is the parent element stored by PopupBase; the built window becomes this
        // popup's element, which show and hide2 then act on.
        this.element = new MessageWindowBuilder(this, "wi", title)
                .build(element2);
        element2.findElementById("buttonWarningOk").setFocus();
        // The delayed request finds the button again through this popup's element via a
        // FocusButtonTask.
        focusButtonLater("buttonWarningOk");
    }

    @Override
    public final void refresh()
    {
        // NOOP
    }
}
