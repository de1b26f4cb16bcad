package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * this panel builder builds a horizontal panel that will displays the buttons
 */
final class ButtonBarPanel extends PanelBuilder {
    private DeviceSelectionContent owner;

    /**
     * OK is added before Cancel, so in this horizontal bar it sits to the left of Cancel, and the
     * whole bar aligns right.
     */
    ButtonBarPanel(DeviceSelectionContent owner) {
        this.owner = owner;
        childLayoutHorizontal();
        alignRight();
        control(new OkButton2(this, "deviceButtonOk", owner.window.popup.config.translate("buttonOK")));
        control(new CancelButton(this, "deviceButtonCancel", owner.window.popup.config.translate("buttonCancel")));
    }
}
