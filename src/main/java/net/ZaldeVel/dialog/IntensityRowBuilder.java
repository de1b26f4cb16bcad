/*
 * Lays out the intensity row, 22 px scaled tall, with the label column on the left and the entry
 * field column on the right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IntensityRowBuilder extends PanelBuilder {
	ShadowDetailsPanel owner;

	IntensityRowBuilder(ShadowDetailsPanel owner) {
		// This is assigned before the children are built, since IntensityLabelTextBuilder reads it
		// through parent.parent.owner.
		this.owner = owner;
		this.childLayoutHorizontal();
		this.height(MainApp.resolutionScale * 22f + "px");
		this.panel(new IntensityLabelPanelBuilder(this));
		this.panel(new IntensityFieldPanelBuilder(this));
	}
}
