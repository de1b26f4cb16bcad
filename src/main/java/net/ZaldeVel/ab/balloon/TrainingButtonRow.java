/*
 * Lays out the continue and stop buttons side by side with an 8-pixel scaled gap, labelled with
 * the localized continueTraining and stopTraining strings.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingButtonRow extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	TrainingButtonRow(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();

		// The ids basketButtonOk and basketButtonCancel repeat those used in
		// StartTrainingButtonRow, so code that looks up either id finds whichever row was built.
		control(new ContinueTrainingButton(this, "basketButtonOk", owner.window.popup.localizer.getText("continueTraining")));
		panel(new ButtonGap(this));
		control(new StopTrainingButton(this, "basketButtonCancel", owner.window.popup.localizer.getText("stopTraining")));

	}

}
