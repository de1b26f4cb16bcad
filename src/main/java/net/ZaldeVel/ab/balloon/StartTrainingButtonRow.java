/*
 * Lays out the start and close buttons side by side with a gap between them, labelled from the
 * localizer keys startTraining and close.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartTrainingButtonRow extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	StartTrainingButtonRow(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();

		// The ids basketButtonOk and basketButtonCancel are the same ones that TrainingButtonRow
		// gives its continue and stop buttons.
		control(new StartTrainingButton(this, "basketButtonOk", owner.window.popup.localizer.getText("startTraining")));
		panel(new StartButtonGap(this));
		control(new CloseButton(this, "basketButtonCancel", owner.window.popup.localizer.getText("close")));

	}

}
