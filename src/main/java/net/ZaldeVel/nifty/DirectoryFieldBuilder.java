/*
 * Configures the focusable, 430-wide #directory text field that sits after the root drop-down,
 * using the shared font.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DirectoryFieldBuilder extends TextFieldBuilder {

	@SuppressWarnings("unused")
	private DirectoryRowPanelBuilder parent;
	
	DirectoryFieldBuilder(DirectoryRowPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		alignLeft();
		// The text is right-aligned, unlike the file name field, which aligns left.
		textHAlignRight();
		focusable(true);
		font(FontManager.getInstance().getFontName());
	
		// With the root drop-down's 140 + 20 margins this gives 590 of the 600-wide panel.
		width(430.f * MainApp.resolutionScale + "px" );
	};

}
