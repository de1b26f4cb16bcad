/*
 * Horizontal replay-window row, 22 scaled px tall, with the duration label on the left and the
 * drop-down panel on the right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// the duration alternative
final class DurationRowPanel extends PanelBuilder {

	ReplayWindowPanelBuilder parent;
	
	DurationRowPanel(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22*MainApp.resolutionScale+"px");
		
		panel(new DurationLabelPanel(this));
		panel(new DurationDropDownPanel(this));
	}

}
