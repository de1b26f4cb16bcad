/*
 * Sizes the 140 × 22 button that ends the file open row. The caller supplies the id and the
 * caption.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OpenButtonBuilder extends ButtonBuilder {

	@SuppressWarnings("unused")
	private FileOpenRowPanelBuilder parent;
	
	OpenButtonBuilder(FileOpenRowPanelBuilder callingElement, final String id, final String content) {

		super(id, content);
		parent = callingElement;
        // Same width as the Cancel button, so the two buttons line up in the rows above and below.
        width(140.f * MainApp.resolutionScale + "px" );
        height(22.f * MainApp.resolutionScale + "px" );

        // Not focusable, so the button does not take keyboard focus.
        focusable(false);
	};
}
