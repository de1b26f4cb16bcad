/*
 * Button row for the training window: a startTraining OK button, an 8 px gap and a close button,
 * placed left to right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

// buttons panel
final class TrainingButtonsPanel extends PanelBuilder {

	private ReplayWindowPanelBuilder parent;

	TrainingButtonsPanel(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		
		// The ids replayButtonOk and replayButtonCancel are the same ones ReplayButtonsPanel gives
		// its buttons; only the localized labels differ.
		control(new TrainingOkButton(this, "replayButtonOk", this.parent.parent.owner.settings.getText("startTraining")));
		panel(new TrainingGapPanel(this)); // add a spacer between the buttons
		control(new TrainingCancelButton(this, "replayButtonCancel", this.parent.parent.owner.settings.getText("close")));
	}
}
