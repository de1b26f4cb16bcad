package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * OK button, 150 base pixels wide, which is wider than the 130 used by the action buttons; it is
 * scaled by MainApp.scale.
 */
final class OkButtonBuilder4 extends ButtonBuilder {

    /**
     * This is the reference to the parent PanelBuilder.
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    private ButtonBarPanelBuilder owner;

    /**
     * Creates a new instance of OkButtonBuilder4.
     * @param owner the ButtonBarPanelBuilder holding this control
     * @param id string containing the control's unique id
     * @param label string containing text to be displayed by the button
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    OkButtonBuilder4(final ButtonBarPanelBuilder owner, final String id, final String label) {
        super(id, label);
        this.owner = owner;
        alignRight();

        // At scale 2.0 the width becomes "300.0px" and the height "44.0px".
        width(Float.toString(150 * MainApp.resolutionScale) + "px");
        height(Float.toString(22 * MainApp.resolutionScale) + "px");
        marginLeft(Float.toString(5 * MainApp.resolutionScale) + "px");
        marginRight(Float.toString(5 * MainApp.resolutionScale) + "px");
        focusable(true);
    }
}
