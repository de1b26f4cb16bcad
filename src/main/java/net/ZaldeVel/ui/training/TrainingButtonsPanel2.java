/*
 * Horizontal strip holding a continue button and a stop button separated by a spacer, with both
 * captions read from the owner's text resources.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel containing the two buttons to continue/stop the training
 */
final class TrainingButtonsPanel2 extends PanelBuilder {

    private PromenadeOptionsPanelBuilder parent;
    
    /**
     * Constructor
     */
    TrainingButtonsPanel2(PromenadeOptionsPanelBuilder parent) {
        super();
        // Set first, since the button captions below are reached through this field.
        this.parent = parent;
        childLayoutHorizontal();
        // "nopitchButtonOk" becomes the continue button's id, and its caption comes from the key
        // "continueTraining".
        control(new ContinueButton(this, "nopitchButtonOk", 
                this.parent.mainBuilder.owner.texts.getString(
                "continueTraining")));
        panel(new SpacerPanel7(this));
        // "nopitchButtonCancel" becomes the stop button's id, and its caption comes from the key
        // "stopTraining".
        control(new PlainButton(this, "nopitchButtonCancel", 
                this.parent.mainBuilder.owner.texts.getString(
                "stopTraining")));
    }
    
}
