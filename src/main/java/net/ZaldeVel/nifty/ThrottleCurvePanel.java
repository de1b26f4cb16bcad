/*
 * Assembles the throttle curve control from top to bottom: header row, a 3 px spacer, then a
 * MainPanelBuilder body, all within 350 px before scaling.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ThrottleCurvePanel extends PanelBuilder {
	
	private ThrottleCurveControl parent;

	ThrottleCurvePanel(ThrottleCurveControl parent) {
		this.parent = parent;
		
		// Vertical layout stacks the three children in the order they are added below.
		childLayoutVertical();
		
		focusable(false);
		
		width( 350*MainApp.resolutionScale + "px");
		
		ThrottleCurveHeaderRow headerRow = new ThrottleCurveHeaderRow(this);
		panel(headerRow);
		
		ThrottleSpacer spacer = new ThrottleSpacer(this);
		panel(spacer);
		
		MainPanelBuilder bodyRow = new MainPanelBuilder(this);
		panel(bodyRow);
	}
}
