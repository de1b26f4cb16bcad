/*
 * Empty 6 px vertical spacer for the replay window, scaled by resolution; it is the same as the
 * other 6 px spacers.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

//spacer panel 6
final class ReplaySpacer6PanelD extends PanelBuilder {

	private ReplayWindowPanelBuilder parent;
	
	ReplaySpacer6PanelD(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutCenter();
		height(6*MainApp.resolutionScale+"px");
	}
}
