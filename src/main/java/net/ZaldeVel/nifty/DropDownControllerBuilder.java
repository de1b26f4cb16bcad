/*
 * Configures the 130-wide, right-aligned #dropDownControllerName list in a stick output row. It
 * has 10-unit margins on each side and shows up to 4 entries when open.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownControllerBuilder extends DropDownBuilder {

	@SuppressWarnings("unused")
	private StickOutputPanelBuilder parent;
	
	DropDownControllerBuilder(StickOutputPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
        alignRight();
        // With both margins the list takes 150 of the row's 630 width.
        width(130.f * MainApp.resolutionScale + "px" );

        set("vertical", "on");
        set("horizontal", "off");
        set("displayItems", "4");

        font(FontManager.getInstance().getFontName());

        focusable(false);
        
        // 22 high, matching the buttons, inside the 25-high row.
        height(22.f * MainApp.resolutionScale + "px" );
        marginLeft(10.f * MainApp.resolutionScale + "px" );
        marginRight(10.f * MainApp.resolutionScale + "px" );
	};
}
