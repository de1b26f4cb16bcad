/*
 * Configures the #fileTypeDropBox list, 430 × 22 with 10-unit margins on each side, at the start
 * of the file type row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FileTypeDropBoxBuilder extends DropDownBuilder {

	@SuppressWarnings("unused")
	private FileTypeRowPanelBuilder parent;
	
	FileTypeDropBoxBuilder(FileTypeRowPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
        // 430 + 10 + 10 + the 140-wide Cancel button = 590 of the 600-wide panel.
        width(430.f * MainApp.resolutionScale + "px" );
        height(22.f * MainApp.resolutionScale + "px" );
        marginLeft(10.f * MainApp.resolutionScale + "px" );
        marginRight(10.f * MainApp.resolutionScale + "px" );

        set("vertical", "on");
        set("horizontal", "off");

        set("displayItems", "2");

        font(FontManager.getInstance().getFontName());

        // Not focusable, so the list does not take keyboard focus.
        focusable(false);

	};
}
