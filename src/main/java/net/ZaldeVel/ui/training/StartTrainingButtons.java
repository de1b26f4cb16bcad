/*
 * Builds the horizontal start/close button row: a start button, a gap of 8 scaled pixels and a
 * close button. Labels come from the popup strings via the owning PromenadePanelBuilder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartTrainingButtons extends PanelBuilder {
	private PromenadePanelBuilder owner;

    StartTrainingButtons(PromenadePanelBuilder parent) {
        owner = parent;
        childLayoutHorizontal();
        // Uses the same ids as the continue/stop row, so the start button answers to
        // "promenadeButtonOk" and the close button to "promenadeButtonCancel".
        control(new StartTrainingButton(this, "promenadeButtonOk", owner.windowBuilder.popup.strings.getText("startTraining")));
        panel(new StartButtonGap(this));
        control(new CloseButton(this, "promenadeButtonCancel", owner.windowBuilder.popup.strings.getText("close")));
    }
}
