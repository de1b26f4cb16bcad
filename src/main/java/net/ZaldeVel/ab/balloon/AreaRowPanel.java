/*
 * Builds one horizontal row 22 scaled pixels tall. The area label cell is added first and the
 * drop-down cell second, so the label sits on the left.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AreaRowPanel extends PanelBuilder {
	BalloonContentBuilder parent;

	AreaRowPanel(BalloonContentBuilder parent2) {
		parent = parent2;
		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");
		panel(new AreaLabelCell(this));
		panel(new AreaDropDownCell(this));
	}
}
