/*
 * Builds a right-aligned horizontal row of three buttons: OK, Send and Cancel, in that order from
 * left to right. Each button gets a fixed id and a localized label from the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRow extends PanelBuilder {

    private CameraPanelBuilder context;

    ButtonRow(final CameraPanelBuilder parent0){
        super();
        context = parent0;
        childLayoutHorizontal();
        alignRight();

        // These button ids carry no cameraIndex suffix, unlike the settings controls, and each
        // button uses a different builder class.
        control(new FocusableButtonBuilder(this, "cameraButtonOk", context.parent.window.localizer.getString("buttonOK")));

        control(new SizedButtonBuilder(this, "cameraButtonSend", context.parent.window.localizer.getString("buttonSend")));

        control(new PlainButtonBuilder(this, "cameraButtonCancel", context.parent.window.localizer.getString("buttonCancel")));

    }
}
