/*
 * Puts the five-column slider panel on the left and the square curve image on its right in one
 * horizontal row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PitchCurveBodyRow extends PanelBuilder {
	
	private PitchCurvePanel parent;
	
	
	PitchCurveBodyRow(PitchCurvePanel parent) {
		this.parent = parent;
		
		childLayoutHorizontal();
		
		focusable(false);
		
		PitchControllersPanel controllers = new PitchControllersPanel(this);
		panel(controllers);
		
		PitchCurveImage curveImage = new PitchCurveImage(this, "#image");
		image(curveImage);
	}
}
