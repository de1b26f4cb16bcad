/*
 * Builds the full-width throttle header strip, filled with NiftyTheme.midColor and indented 10 px
 * before scaling, that holds the controller name label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ThrottleCurveHeaderPanel extends PanelBuilder {
	
	private ThrottleCurveHeaderRow parent;

	ThrottleCurveHeaderPanel(ThrottleCurveHeaderRow parent) {
		this.parent = parent;
		
		childLayoutHorizontal();
		
		paddingLeft( 10*MainApp.resolutionScale + "px");
		
		width( "100%" );
		
		backgroundColor( NiftyTheme.midColor );
		
		// Because the label adds its own 4 px pad, the name begins 14 px from the strip edge
		// before scaling.
		ThrottleControllerNameText controllerNameText = new ThrottleControllerNameText(this);
		text(controllerNameText);
	}
}
