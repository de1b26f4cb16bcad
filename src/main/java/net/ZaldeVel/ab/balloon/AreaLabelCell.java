/*
 * Builds a half-width horizontal cell with 10 scaled pixels of padding on each side that holds the
 * area label. Its parent field stays package-visible because the label walks up through it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AreaLabelCell extends PanelBuilder {
	AreaRowPanel parent;

	AreaLabelCell(AreaRowPanel parent2) {
		parent = parent2;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");
		text(new AreaLabel(this));
	}
}
