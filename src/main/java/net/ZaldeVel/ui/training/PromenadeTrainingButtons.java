/*
 * Builds the horizontal continue/stop button row: a continue button, a gap of 8 scaled pixels and
 * a stop button, with labels taken from the popup strings.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PromenadeTrainingButtons extends PanelBuilder {
	private PromenadePanelBuilder owner;

    PromenadeTrainingButtons(PromenadePanelBuilder parent) {
        owner = parent;
        childLayoutHorizontal();
        // The ids "promenadeButtonOk" and "promenadeButtonCancel" match those used by
        // StartTrainingButtons, so handlers keyed on these ids act on whichever row is built.
        control(new ContinueTrainingButton(this, "promenadeButtonOk", owner.windowBuilder.popup.strings.getText("continueTraining")));
        panel(new ButtonGap(this));
        control(new StopTrainingButton(this, "promenadeButtonCancel", owner.windowBuilder.popup.strings.getText("stopTraining")));
    }
}
