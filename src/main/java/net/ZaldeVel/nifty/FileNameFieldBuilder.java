/*
 * Configures the focusable, left-aligned #filename text field, 430 × 22 with 10-unit margins, that
 * precedes the Open button.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FileNameFieldBuilder extends TextFieldBuilder {

	@SuppressWarnings("unused")
	private FileOpenRowPanelBuilder parent;
	
	FileNameFieldBuilder(FileOpenRowPanelBuilder callingElement, final String id) {

		super(id);
		
		parent = callingElement;

		alignLeft();
		textHAlignLeft();
		font(FontManager.getInstance().getFontName());
	
		// 430 + 10 + 10 margins + the 140-wide Open button = 590 of the 600-wide panel.
		width(430.f * MainApp.resolutionScale + "px" );
		height(22.f * MainApp.resolutionScale + "px" );
		marginLeft(10.f * MainApp.resolutionScale + "px" );
        marginRight(10.f * MainApp.resolutionScale + "px" );
	
		// Focusable, unlike the buttons beside it, so the field can take keyboard input.
		focusable(true);
	};


}
