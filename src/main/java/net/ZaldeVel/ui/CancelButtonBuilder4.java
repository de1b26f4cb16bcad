package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Cancel button with the same 150 by 22 base pixel size as OK, scaled by MainApp.scale.
 */
final class CancelButtonBuilder4 extends ButtonBuilder {

    /**
     * This is the reference to the parent PanelBuilder.
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    private ButtonBarPanelBuilder owner;

    /**
     * Creates a new instance of CancelButtonBuilder4.
     * @param owner the ButtonBarPanelBuilder holding this control
     * @param id string containing the control's unique id
     * @param label string containing text to be displayed by the button
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    CancelButtonBuilder4(final ButtonBarPanelBuilder owner, final String id, final String label) {
        super(id, label);
        this.owner = owner;
        alignRight();

        width(Float.toString(150 * MainApp.resolutionScale) + "px");
        height(Float.toString(22 * MainApp.resolutionScale) + "px");
        marginLeft(Float.toString(5 * MainApp.resolutionScale) + "px");
        marginRight(Float.toString(5 * MainApp.resolutionScale) + "px");
        // It is not focusable, so keyboard focus never lands on Cancel, while OK can take it.
        focusable(false);
    }
}
