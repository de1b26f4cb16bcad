/*
 * Empty vertical spacer in the replay window, 16 px tall times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// spacer panel 16
final class ReplaySpacer16Panel extends PanelBuilder {

	private ReplayWindowPanelBuilder parent;

	ReplaySpacer16Panel(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutCenter();
		height(16*MainApp.resolutionScale+"px");
	}
}
