/*
 * Builds the non-training button row: the start button, an 8-scaled-pixel spacer, and then the
 * close button.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CageStartButtonsPanel extends PanelBuilder
{
    private CageContentPanel owner;

    CageStartButtonsPanel(CageContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutHorizontal();
        // ButtonClickListener checks these ids. cageButtonOk saves the three settings and calls
        // onStart, and cageButtonCancel closes the popup and calls onClose.
        control(new StartTrainingButton2(this,"cageButtonOk",owner.owner.owner.strings.getText("startTraining")));
        panel(new CageStartSpacerPanel(this));
        control(new CageCloseButton(this,"cageButtonCancel",owner.owner.owner.strings.getText("close")));
    }
}
