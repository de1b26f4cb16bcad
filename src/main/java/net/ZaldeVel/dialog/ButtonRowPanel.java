package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Lays out a right-aligned horizontal row holding finish and cancel buttons, with labels looked up
 * in the popup's resource bundle.
 */
final class ButtonRowPanel extends PanelBuilder {
    private StickPanelBuilder parent;

    ButtonRowPanel(StickPanelBuilder parent) {
        this.parent = parent;
        this.childLayoutHorizontal();
        this.alignRight();
        // The finish button is added before cancel, so in this horizontal layout it sits to the
        // left of cancel.
        this.control(new OkButtonBuilder2(this, "stickButtonOk", parent.window.popup.bundle.getText("buttonFinish")));
        this.control(new CancelButtonBuilder(this, "stickButtonCancel", parent.window.popup.bundle.getText("buttonCancel")));
    }
}
