/*
 * Takes the right 20% of the Nick row and holds the value text with the id textARFFNick.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NickValuePanel extends PanelBuilder {
	private NickRow owner;

	NickValuePanel(NickRow owner) {
		this.owner = owner;
		width("20%");
		childLayoutVertical();
		alignRight();
		text(new NickValueText(this, "textARFFNick"));
	}
}
