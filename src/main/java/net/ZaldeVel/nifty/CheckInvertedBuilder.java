/*
 * Configures the 20 × 20 #checkInverted box in a stick output row, with 10 units of padding on
 * each side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CheckInvertedBuilder extends CheckboxBuilder {

	@SuppressWarnings("unused")
	private StickOutputPanelBuilder parent;
	
	CheckInvertedBuilder(StickOutputPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
        paddingLeft(10.f * MainApp.resolutionScale + "px" );
        paddingRight(10.f * MainApp.resolutionScale + "px" );
        // Left-aligned, whereas the two button-row check boxes are centred.
        alignLeft();
        
        // Equal sides keep the box square at every scale, for example 40 × 40 px at a scale of 2.
        height(20.f * MainApp.resolutionScale + "px" );
        width(20.f * MainApp.resolutionScale + "px" );

	};
}
