package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Row holding the "Dead Band" caption ("#db") of the stick curve control.
 */
final class DbPanelBuilder extends PanelBuilder {

	private ControlSliderPanelBuilder parent;

	DbPanelBuilder(ControlSliderPanelBuilder parent) {
		this.parent = parent;

		childLayoutHorizontal();
		// Same scaled 10 px indent as the Expo row, so the two captions line up.
		paddingLeft(10 * MainApp.resolutionScale + "px");

		text(new DeadBandTextBuilder(this, "#db"));
	}
}
