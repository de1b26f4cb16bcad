/*
 * Builds the horizontal row shown before training starts: start button left, scaled 8-pixel
 * spacer, close button right, labelled from texts keys startTraining and close, which are read via
 * CargoPanelBuilder's parent chain.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartCloseTrainingRow extends PanelBuilder {

	private CargoPanelBuilder owner;

	/** Konstruktor. */
	StartCloseTrainingRow(CargoPanelBuilder owner) {

		super();
		this.owner = owner;
		// Children are added left to right in the order below, so reordering the calls swaps the
		// buttons.
		childLayoutHorizontal();

		// linker Button
		control(new StartTrainingButton3(this, "cargoButtonOk", owner.parent.parent.texts.getString("startTraining")));
		// Spacer
		panel(new SpacerBetweenStartClose(this));
		// rechter Button
		control(new CloseTrainingButton(this, "cargoButtonCancel", owner.parent.parent.texts.getString("close")));

	}

}
