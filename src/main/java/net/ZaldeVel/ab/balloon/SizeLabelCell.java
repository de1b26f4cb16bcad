/*
 * Builds a half-width horizontal cell with 10 scaled pixels of padding on each side that holds the
 * size label. The label walks up through its parent field.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SizeLabelCell extends PanelBuilder {
	SizeRowPanel parent;

	SizeLabelCell(SizeRowPanel parent2) {
		parent = parent2;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");
		text(new SizeLabel(this));
	}
}
