/*
 * Horizontal replay-window row, 22 scaled px tall. The label panel is added before the checkbox
 * panel, so it is placed to its left.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// replay when crashed checkbox
final class CrashRowPanel extends PanelBuilder {

	ReplayWindowPanelBuilder parent;
	
	CrashRowPanel(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22*MainApp.resolutionScale+"px");
		
		panel(new CrashLabelPanel(this));
		panel(new CrashCheckBoxPanel(this));
	}
}
