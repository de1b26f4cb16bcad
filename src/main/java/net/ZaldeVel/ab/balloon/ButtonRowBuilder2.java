/*
 * Builds the button row used when not resuming: a start button and a close button around a spacer,
 * labelled from the popup's localized texts.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowBuilder2 extends PanelBuilder {
    private LoopBackPanelBuilder parent;
    
    ButtonRowBuilder2(LoopBackPanelBuilder parent) {
        super();
        this.parent = parent;
            
        childLayoutHorizontal();
        
        // The ids loopBackButtonOk and loopBackButtonCancel are the topics LoopBackPopup
        // subscribes to and the ids LoopBackButtonListener compares.
        control(new StartTrainingButtonBuilder3(this, "loopBackButtonOk", parent.builder.popup.textResources.getText("startTraining")));
        panel(new ButtonSpacerBuilder(this));
        control(new CloseButtonBuilder3(this, "loopBackButtonCancel", parent.builder.popup.textResources.getText("close")));
    }
}
