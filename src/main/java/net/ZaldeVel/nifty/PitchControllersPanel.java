/*
 * Places five controller columns side by side, with a divider panel between each neighbouring
 * pair, so four dividers in all.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PitchControllersPanel extends PanelBuilder {
	
	private PitchCurveBodyRow parent;
	 
	
	PitchControllersPanel(PitchCurveBodyRow parent) {
		this.parent = parent;
		
		childLayoutHorizontal();
		
		focusable(false);
		
		// Horizontal layout follows call order, so column 0 is leftmost and column 4 rightmost.
		panel(new Controller0Row(this));
		panel(new Divider0(this));
		panel(new Controller1Row(this));
		panel(new Divider1(this));
		panel(new Controller2Row(this));
		panel(new Divider2(this));
		panel(new Controller3Row(this));
		panel(new Divider3(this));
		panel(new Controller4Row(this));
		
	}
}
