/*
 * Lays out one horizontal row, 22 px scaled tall, with the label panel on the left and the
 * drop-down panel on the right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class EdgeFilterRowBuilder extends PanelBuilder {
	ShadowDetailsPanel owner;

	EdgeFilterRowBuilder(ShadowDetailsPanel owner) {
		// owner is assigned before the children are built because EdgeLabelTextBuilder reaches
		// this field through parent.parent while it is being constructed.
		this.owner = owner;
		this.childLayoutHorizontal();
		this.height(MainApp.resolutionScale * 22f + "px");
		this.panel(new EdgeLabelPanelBuilder(this));
		this.panel(new EdgeDropDownPanelBuilder(this));
	}
}
