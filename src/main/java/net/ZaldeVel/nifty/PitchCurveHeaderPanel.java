/*
 * Builds the full-width header strip, filled with NiftyTheme.midColor and indented 10 px before
 * scaling, that holds the controller name label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchCurveHeaderPanel extends PanelBuilder {
	
	private PitchCurveHeaderRow parent;

	PitchCurveHeaderPanel(PitchCurveHeaderRow parent) {
		this.parent = parent;
		
		childLayoutHorizontal();
		
		paddingLeft( 10*MainApp.resolutionScale + "px");
		
		backgroundColor( NiftyTheme.midColor );
		width( "100%" );
		
		// Because the label adds its own 4 px pad, the name begins 14 px from the strip edge
		// before scaling.
		PitchControllerNameText controllerNameText = new PitchControllerNameText(this);
		text(controllerNameText);
	}
}
