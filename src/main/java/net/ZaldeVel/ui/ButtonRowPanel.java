package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Row panel containing the 'OK' button.
 */
final class ButtonRowPanel extends PanelBuilder {

    private ControllerSelectionContent parent;

    /**
     * Creates the panel.
     * @param parent        The parent UI and config layout.
     */
    ButtonRowPanel(ControllerSelectionContent parent) {
        super();

        this.parent = parent;
        this.childLayoutHorizontal();
        this.alignRight();
        // The id "deviceButtonOk" must match the subscription and the focus call in the popup.
        this.control(new OkButton(this, "deviceButtonOk", this.parent.window.popup.config.getString("buttonOK")));
    }
    
}
