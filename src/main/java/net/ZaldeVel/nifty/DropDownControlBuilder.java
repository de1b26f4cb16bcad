/*
 * Configures the 340-wide #dropDown list at the right end of a button row. It has 10-unit margins
 * on each side and shows up to 8 entries when open.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownControlBuilder extends DropDownBuilder {

	@SuppressWarnings("unused")
	private ControlRowBuilder parent;
	
	DropDownControlBuilder(ControlRowBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
        alignCenter();
        // With its two 10-unit margins the list uses 360 of the row's 550 width.
        width(340.f * MainApp.resolutionScale + "px" );

        set("vertical", "on");
        set("horizontal", "off");
        set("displayItems", "8");

        font(FontManager.getInstance().getFontName());

        // Not focusable, so the list does not take keyboard focus.
        focusable(false);
        
        height(22.f * MainApp.resolutionScale + "px" );
        // At a scale of 1.5 each margin is "15.0px".
        marginLeft(10.f * MainApp.resolutionScale + "px" );
        marginRight(10.f * MainApp.resolutionScale + "px" );
	};
}
