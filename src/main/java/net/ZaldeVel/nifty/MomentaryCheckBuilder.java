/*
 * Configures the 20 × 20 #momentarycheck box in a button row, centred, with 10 units of padding on
 * each side and no focus.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MomentaryCheckBuilder extends CheckboxBuilder {

	@SuppressWarnings("unused")
	private ControlRowBuilder parent;
	
	MomentaryCheckBuilder(ControlRowBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
        paddingLeft(10.f * MainApp.resolutionScale + "px" );
        paddingRight(10.f * MainApp.resolutionScale + "px" );
        // Centred in its slot, like #check.
        alignCenter();
        focusable(false);
        
        // Equal sides keep the box square, for example 30 × 30 px at a scale of 1.5.
        height(20.f * MainApp.resolutionScale + "px" );
        width(20.f * MainApp.resolutionScale + "px" );

	};
}
