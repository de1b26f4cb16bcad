/*
 * Horizontal replay-window row, 22 scaled px tall, with the rewind label on the left and the
 * drop-down panel on the right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// the rewind alternative
final class RewindRowPanel extends PanelBuilder {

	ReplayWindowPanelBuilder parent;
	
	RewindRowPanel(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22*MainApp.resolutionScale+"px");
		
		panel(new RewindLabelPanel(this));
		panel(new RewindDropDownPanel(this));
	}

}
