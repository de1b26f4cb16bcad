/*
 * Builds one horizontal row 22 scaled pixels tall. The size label cell is added first and the size
 * drop-down cell second, so the label sits on the left.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SizeRowPanel extends PanelBuilder {
	BalloonContentBuilder parent;

	SizeRowPanel(BalloonContentBuilder balloonContentBuilder) {
		parent = balloonContentBuilder;
		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");
		panel(new SizeLabelCell(this));
		panel(new SizeDropDownCell(this));
	}
}
