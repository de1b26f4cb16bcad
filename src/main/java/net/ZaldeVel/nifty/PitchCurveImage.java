/*
 * Defines the square curve image in the pitch body row, 125 by 125 px before scaling, with no
 * image file set here.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ImageBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchCurveImage extends ImageBuilder {
	
	private PitchCurveBodyRow parent;

	PitchCurveImage(PitchCurveBodyRow parent, String id) {
		super(id);
		this.parent = parent;
		
		width( 125*MainApp.resolutionScale + "px");
		height( 125*MainApp.resolutionScale + "px");
	}
}
