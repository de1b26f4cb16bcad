/*
 * Takes the right 20% of the Pitch row and holds the value text with the id textARFFPitch.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PitchValuePanel extends PanelBuilder {
	private PitchRow owner;

	PitchValuePanel(PitchRow owner) {
		this.owner = owner;
		width("20%");
		childLayoutVertical();
		alignRight();
		text(new PitchValueText(this, "textARFFPitch"));
	}
}
