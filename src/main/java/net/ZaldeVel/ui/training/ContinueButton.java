/*
 * Button whose first constructor argument becomes its element id and whose second becomes its
 * caption, sized to a scaled 22 pixel height.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Button to continue the training
 */
final class ContinueButton extends ButtonBuilder {

    private TrainingButtonsPanel2 parent;
    
    /**
     * Constructor, set button text
     */
    ContinueButton(TrainingButtonsPanel2 parent, String name, String label) {
        super(name, label);
        this.parent = parent;
        // "*" lets the button take the width left over in its horizontal parent.
        width("*");
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        // Unlike the checkboxes in this dialog, this button can take keyboard focus.
        focusable(true);
    }
    
}
