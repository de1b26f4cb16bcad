/*
 * Wraps the throttle header panel in a left-aligned, full-width, non-focusable horizontal row at
 * the top of the throttle curve panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThrottleCurveHeaderRow extends PanelBuilder {
	
	private ThrottleCurvePanel parent;

	ThrottleCurveHeaderRow(ThrottleCurvePanel parent) {
		this.parent = parent;
		
		childLayoutHorizontal();
		
		alignLeft();
		
		width( "100%" );
		
		focusable(false);
		
		ThrottleCurveHeaderPanel headerPanel = new ThrottleCurveHeaderPanel(this);
		panel(headerPanel);
	}
}
