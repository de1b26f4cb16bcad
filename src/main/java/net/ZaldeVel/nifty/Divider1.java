/*
 * Adds a panel 1 px tall before scaling, placed between neighbouring controller columns in
 * PitchControllersPanel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Divider1 extends PanelBuilder {
	
	private PitchControllersPanel parent;

	Divider1(PitchControllersPanel parent) {
		this.parent = parent;
		
		height( 1*MainApp.resolutionScale + "px");
		
		childLayoutVertical();
	}

}
