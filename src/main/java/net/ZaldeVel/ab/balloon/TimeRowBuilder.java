/*
 * One row of scaled 22-pixel height under a DetailsPanel, split into a time label cell and a time
 * dropdown panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TimeRowBuilder extends PanelBuilder {

	DetailsPanel parent;

	TimeRowBuilder(DetailsPanel parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22f*MainApp.resolutionScale + "px");

		panel(new TimeLabelCellBuilder(this));
		panel(new TimeDropDownPanelBuilder(this));
	}

}
