/*
 * Lays out one 550-wide, 25-high button row from left to right: name cell, #check box, a spacer,
 * #momentarycheck box and #dropDown list. Children are added in that order.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ControlRowBuilder extends PanelBuilder {

	private ExtendedButtonInputControlBuilder parent;
	
	ControlRowBuilder(ExtendedButtonInputControlBuilder callingElement) {

		super();
		parent = callingElement;
		
		childLayoutHorizontal();
		// The fixed child widths add up to this: 130 + 20 + 20 + 20 + 340 + 10 + 10 margins = 550.
		// Widening any child means changing this value too.
		width(550.f * MainApp.resolutionScale + "px" );
		height(25.f * MainApp.resolutionScale + "px" );
		alignLeft();
		visibleToMouse(false);
		focusable(false);
				
        panel(new ButtonNamePanelBuilder(this));

        control(new CheckControlBuilder(this, "#check"));

        // Spacer
        panel(new SpacerPanelBuilder3(this));

        // Each # id is resolved inside the row's control instance, so several rows can coexist.
        control(new MomentaryCheckBuilder(this, "#momentarycheck"));
        
        control(new DropDownControlBuilder(this, "#dropDown"));
        
	};
}
