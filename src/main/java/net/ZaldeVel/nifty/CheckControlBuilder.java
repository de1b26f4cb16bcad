/*
 * Configures the 20 × 20 #check box in a button row, centred in its slot, with 10 units of padding
 * on each side and no focus.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CheckControlBuilder extends CheckboxBuilder {

	@SuppressWarnings("unused")
	private ControlRowBuilder parent;
	
	CheckControlBuilder(ControlRowBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
        // Padding is scaled like every size here, for example 15px on each side at a scale of 1.5.
        paddingLeft(10.f * MainApp.resolutionScale + "px" );
        paddingRight(10.f * MainApp.resolutionScale + "px" );
        alignCenter();
        focusable(false);
        
        // Equal height and width keep the box square at any scale, for example 30 × 30 px at 1.5.
        height(20.f * MainApp.resolutionScale + "px" );
        width(20.f * MainApp.resolutionScale + "px" );

	};
}
