/*
 * Lays out two buttons in a row. OK gets the caller's label and Cancel a localized label, each
 * under the id that ButtonClickSubscriber and UpdatePopup subscribe to.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowPanelBuilder extends PanelBuilder {
    private UpdateContentPanelBuilder parent;
    
    ButtonRowPanelBuilder(UpdateContentPanelBuilder parent, String label) {
        this.parent = parent;
        childLayoutHorizontal();
        control(new OkButtonBuilder3(this, "updateButtonOk", label));
        control(new CancelButtonBuilder2(this, "updateButtonCancel", parent.window.popup.strings.getString("buttonCancel")));
    }
}
