/*
 * Builds the left 66% column of the edge filter row, with 10 px scaled padding on each side,
 * holding the localized label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class EdgeLabelPanelBuilder extends PanelBuilder {
	EdgeFilterRowBuilder parent;

	EdgeLabelPanelBuilder(EdgeFilterRowBuilder parent) {
		// This is set before the text builder is created, since EdgeLabelTextBuilder reads
		// parent.parent in its own constructor.
		this.parent = parent;
		this.width("66%");
		this.childLayoutHorizontal();
		this.paddingLeft(MainApp.resolutionScale * 10f + "px");
		this.paddingRight(MainApp.resolutionScale * 10f + "px");
		this.text(new EdgeLabelTextBuilder(this));
	}
}
