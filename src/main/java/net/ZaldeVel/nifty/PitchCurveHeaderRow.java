/*
 * Wraps the header panel in a left-aligned, full-width, non-focusable horizontal row at the top of
 * the pitch curve panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PitchCurveHeaderRow extends PanelBuilder {
	
	private PitchCurvePanel parent;

	PitchCurveHeaderRow(PitchCurvePanel parent) {
		this.parent = parent;
		
		childLayoutHorizontal();
		
		alignLeft();
		
		width( "100%" );
		
		focusable(false);
		
		PitchCurveHeaderPanel headerPanel = new PitchCurveHeaderPanel(this);
		panel(headerPanel);
	}
}
