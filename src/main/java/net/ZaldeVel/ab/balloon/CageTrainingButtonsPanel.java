/*
 * Builds the training-mode button row: continue, an 8-scaled-pixel spacer, and then stop.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CageTrainingButtonsPanel extends PanelBuilder
{
    private CageContentPanel owner;

    CageTrainingButtonsPanel(CageContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutHorizontal();
        // Continue reuses cageButtonOk, so a click also saves the settings and calls onStart. Stop
        // reuses cageButtonCancel, so a click closes the popup and calls onClose.
        control(new ContinueTrainingButton2(this, "cageButtonOk", owner.owner.owner.strings.getText("continueTraining")));
        panel(new CageButtonSpacerPanel(this));
        control(new StopTrainingButton2(this, "cageButtonCancel", owner.owner.owner.strings.getText("stopTraining")));
    }
}
