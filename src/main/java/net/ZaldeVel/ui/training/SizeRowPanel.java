package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *
 * The row with the label cell and the HUD panel
 * 
 */
final class SizeRowPanel extends PanelBuilder{

	PromenadeOptionsPanelBuilder parent;
	
	SizeRowPanel(PromenadeOptionsPanelBuilder parent) {
		this.parent = parent;
		// Children sit side by side; the label cell takes 50% and the HUD panel is added after it.
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");
		// Order matters: the label is added first, so it appears on the left.
		panel(new ThresholdLabelCell(this));
		panel(new DropDownHeightPanel(this));
	}
}
