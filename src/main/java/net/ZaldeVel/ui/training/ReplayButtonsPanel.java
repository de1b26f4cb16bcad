/*
 * Button row for the replay window. It holds an OK button, an 8 px gap and a cancel button, placed
 * left to right in the order they are added.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

// buttons panel
final class ReplayButtonsPanel extends PanelBuilder {

	private ReplayWindowPanelBuilder parent;

	ReplayButtonsPanel(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();

		// The labels continueTraining and stopTraining come from the owner's localizer, two parent
		// links up, so the window builder's parent must already be set.
		control(new ReplayOkButton(this, "replayButtonOk", this.parent.parent.owner.settings.getText("continueTraining")));
		panel(new ReplayGapPanel(this)); // add a spacer between the buttons
		control(new ReplayCancelButton(this, "replayButtonCancel", this.parent.parent.owner.settings.getText("stopTraining")));
	}
}
