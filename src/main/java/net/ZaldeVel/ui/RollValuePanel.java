/*
 * Takes the right 20% of the Roll row and holds the value text with the id textARFFRoll.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RollValuePanel extends PanelBuilder {
	private RollRow owner;

	RollValuePanel(RollRow owner) {
		this.owner = owner;
		width("20%");
		childLayoutVertical();
		alignRight();
		text(new RollValueText(this, "textARFFRoll"));
	}
}
