/*
 * Builds one flag button for the language chooser: a non-focusable button showing the given image,
 * 150 by 100 pixels with 2-pixel margins, each size multiplied by MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FifthFlagButton extends ButtonBuilder {

	private FifthFlagPanel rowPanel;
	
	FifthFlagButton(FifthFlagPanel rowPanel, String id, String image) {
		
		super(id);
		
		this.rowPanel = rowPanel;
		
		imageMode("normal");
		backgroundImage(image);
		// Each size is a float product turned into a string, so a scale of 1.5 gives a width of
		// "225.0px".
		width(150.0f * MainApp.resolutionScale + "px");
		height(100.0f * MainApp.resolutionScale + "px");
		marginLeft(2.0f * MainApp.resolutionScale + "px");
		marginRight(2.0f * MainApp.resolutionScale + "px");
		marginTop(2.0f * MainApp.resolutionScale + "px");
		marginBottom(2.0f * MainApp.resolutionScale + "px");
		
		focusable(false);
		
	}
}
