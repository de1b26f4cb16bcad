/*
 * Configures the #rootDropBox list, 140 × 22 with 10-unit margins on each side, at the start of
 * the directory row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RootDropBoxBuilder extends DropDownBuilder {

	@SuppressWarnings("unused")
	private DirectoryRowPanelBuilder parent;
	
	RootDropBoxBuilder(DirectoryRowPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
        // 140 + 10 + 10 + the 430-wide directory field = 590 of the 600-wide panel.
        width(140.f * MainApp.resolutionScale + "px" );
        height(22.f * MainApp.resolutionScale + "px" );
        marginLeft(10.f * MainApp.resolutionScale + "px" );
        marginRight(10.f * MainApp.resolutionScale + "px" );

        set("vertical", "on");
        set("displayItems", "3");

        font(FontManager.getInstance().getFontName());

        focusable(false);

	};
}
