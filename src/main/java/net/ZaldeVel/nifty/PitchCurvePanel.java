/*
 * Assembles the pitch curve control from top to bottom: header row, a 3 px spacer, then the body
 * row with the sliders and curve image.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchCurvePanel extends PanelBuilder {
	
	private PitchCurveControl parent;

	PitchCurvePanel(PitchCurveControl parent) {
		this.parent = parent;
		
		childLayoutVertical();
		
		focusable(false);
		
		// The width is 350 px before scaling, so 700 px at a scale of 2.
		width( 350*MainApp.resolutionScale + "px");
		
		PitchCurveHeaderRow headerRow = new PitchCurveHeaderRow(this);
		panel(headerRow);
		
		PitchCurveSpacer spacer = new PitchCurveSpacer(this);
		panel(spacer);
		
		PitchCurveBodyRow bodyRow = new PitchCurveBodyRow(this);
		panel(bodyRow);
	}
}
