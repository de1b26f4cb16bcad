package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Button sized 130 by 22 base pixels with 5 pixel side margins, all scaled by MainApp.scale.
 */
final class HideUnusedButtonBuilder extends ButtonBuilder {

    /**
     * This is the reference to the parent PanelBuilder.
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    private ButtonBarPanelBuilder owner;

    /**
     * Creates a new instance of HideUnusedButtonBuilder.
     * @param owner the ButtonBarPanelBuilder holding this control
     * @param id string containing the control's unique id
     * @param label string containing text to be displayed by the button
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    HideUnusedButtonBuilder(final ButtonBarPanelBuilder owner, final String id, final String label) {
        super(id, label);
        this.owner = owner;
        alignRight();

        width(Float.toString(130 * MainApp.resolutionScale) + "px");
        height(Float.toString(22 * MainApp.resolutionScale) + "px");
        marginLeft(Float.toString(5 * MainApp.resolutionScale) + "px");
        marginRight(Float.toString(5 * MainApp.resolutionScale) + "px");
        // Unlike most buttons in this bar it is not focusable, so keyboard focus moves past it.
        focusable(false);
    }
}
