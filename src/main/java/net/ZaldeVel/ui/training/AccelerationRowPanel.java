/*
 * One horizontal row of the replay window, 22 scaled px tall. The label panel is added first, so
 * it sits left of the checkbox panel, and the two share the row at 50% each.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// disable replay acceleration checkbox
final class AccelerationRowPanel extends PanelBuilder {

	ReplayWindowPanelBuilder parent;
	
	AccelerationRowPanel(ReplayWindowPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22*MainApp.resolutionScale+"px");
		
		panel(new AccelerationLabelPanel(this));
		panel(new AccelerationCheckBoxPanel(this));
	}
}
