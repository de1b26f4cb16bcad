/*
 * Configures the #listFiles list box, 580 wide with 10-unit margins on each side, which fill the
 * 600-wide panel. It shows 12 entries with a vertical scrollbar only.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.listbox.builder.ListBoxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FileListBoxBuilder extends ListBoxBuilder {

	@SuppressWarnings("unused")
	private FileListPanelBuilder parent;
	
	FileListBoxBuilder(FileListPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		// Takes the nifty-window#content style instead of the list box's own default.
		style("nifty-window#content");
        width(580.f * MainApp.resolutionScale + "px" );

        set("vertical", "on");
        set("horizontal", "off");
        
        marginLeft(10.f * MainApp.resolutionScale + "px" );
        marginRight(10.f * MainApp.resolutionScale + "px" );
        
        set("displayItems", "12");

        font(FontManager.getInstance().getFontName());
        
        // Not focusable, so the list does not take keyboard focus.
        focusable(false);

	};
}
