/*
 * Builds the left 66% column of the intensity row, with 10 px scaled padding on each side, holding
 * the localized label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class IntensityLabelPanelBuilder extends PanelBuilder {
	IntensityRowBuilder parent;

	IntensityLabelPanelBuilder(IntensityRowBuilder parent) {
		// This is set before the text builder is created, because IntensityLabelTextBuilder reads
		// parent.parent during its own construction.
		this.parent = parent;
		this.width("66%");
		this.childLayoutHorizontal();
		this.paddingLeft(MainApp.resolutionScale * 10f + "px");
		this.paddingRight(MainApp.resolutionScale * 10f + "px");
		this.text(new IntensityLabelTextBuilder(this));
	}
}
