/*
 * Builds one horizontal row 22 scaled pixels tall, with the basket number label cell first and its
 * drop-down cell second.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BasketRowPanel extends PanelBuilder {
	BalloonContentBuilder parent;

	BasketRowPanel(BalloonContentBuilder parent2) {
		parent = parent2;
		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");
		panel(new BasketLabelCell(this));
		panel(new BasketNumberCell(this));
	}
}
