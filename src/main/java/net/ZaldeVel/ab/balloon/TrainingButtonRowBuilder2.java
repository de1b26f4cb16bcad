/*
 * Builds the training-mode button row. Its Continue and Stop buttons carry the ids that
 * EmergencyClickListener handles as OK and Cancel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingButtonRowBuilder2 extends PanelBuilder
{
    private EmergencyContentPanelBuilder owner;

    TrainingButtonRowBuilder2(final EmergencyContentPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.childLayoutHorizontal();

        // Continue saves the dialog's settings and calls onStart; Stop only closes the popup and
        // calls onClose.
        this.control(new ContinueButtonBuilder2(this, "emergencyButtonOk", owner.owner.owner.localizer.getString("continueTraining")));
        this.panel(new SpacerPanel2(this));
        this.control(new ButtonRowButton(this, "emergencyButtonCancel", owner.owner.owner.localizer.getString("stopTraining")));
    }
}
