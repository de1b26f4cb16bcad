package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The row with the size slider and its corresponding value
 * 
 */
final class TransparencyRowPanel extends PanelBuilder{

	private RingLeftColumnBuilder parent;
	
	TransparencyRowPanel(RingLeftColumnBuilder parent) {
		this.parent = parent;
		// The slider cell (70%) and value cell (30%) together fill the row's width.
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");
		panel(new TransparencySliderCell(this));
		panel(new SizeValueCell(this));
	}
}
