/*
 * Builds the horizontal button row for a running training: continue on the left, an 8-pixel scaled
 * spacer, stop on the right, labelled from texts keys continueTraining and stopTraining, with the
 * same ids cargoButtonOk and cargoButtonCancel that StartCloseTrainingRow uses.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ContinueStopTrainingRow extends PanelBuilder {

	private CargoPanelBuilder owner;

	/** Konstruktor. */
	ContinueStopTrainingRow(CargoPanelBuilder owner) {

		super();
		this.owner = owner;
		childLayoutHorizontal();

		// linker Button
		control(new ContinueTrainingButton3(this, "cargoButtonOk", owner.parent.parent.texts.getString("continueTraining")));
		// Spacer
		panel(new SpacerBetweenTrainingButtons(this));
		// rechter Button
		control(new StopTrainingButton3(this, "cargoButtonCancel", owner.parent.parent.texts.getString("stopTraining")));
	
	}

}
