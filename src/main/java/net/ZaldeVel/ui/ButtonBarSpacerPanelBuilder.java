package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Gap between groups in the button bar, 10 base pixels wide times MainApp.scale.
 */
final class ButtonBarSpacerPanelBuilder extends PanelBuilder {

    /**
     * This is the reference to the parent PanelBuilder.
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    private ButtonBarPanelBuilder owner;

    /**
     * Creates a new instance of ButtonBarSpacerPanelBuilder.
     * @param owner the ButtonBarPanelBuilder holding this control
     * @see net.ZaldeVel.ui.ButtonBarPanelBuilder
     */
    ButtonBarSpacerPanelBuilder(final ButtonBarPanelBuilder owner) {
        super();
        this.owner = owner;
        childLayoutVertical();

        width(Float.toString(10 * MainApp.resolutionScale) + "px");
        // "*" lets the spacer take the height given by the parent bar.
        height("*");
    }
}
