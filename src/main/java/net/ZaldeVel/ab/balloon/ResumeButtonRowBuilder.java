/*
 * Builds the button row used when resuming: a continue button and a stop button around a spacer.
 * They reuse the ids loopBackButtonOk and loopBackButtonCancel, so the listener treats continue as
 * OK and stop as cancel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ResumeButtonRowBuilder extends PanelBuilder {
    private LoopBackPanelBuilder parent;
    
    ResumeButtonRowBuilder(LoopBackPanelBuilder parent) {
        super();
        this.parent = parent;
            
        childLayoutHorizontal();
        
        control(new ContinueTrainingButtonBuilder2(this, "loopBackButtonOk", parent.builder.popup.textResources.getText("continueTraining")));
        panel(new ResumeSpacerBuilder(this));
        control(new StopTrainingButtonBuilder2(this, "loopBackButtonCancel", parent.builder.popup.textResources.getText("stopTraining")));
    }
}
