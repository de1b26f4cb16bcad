/*
 * Builds a focusable button with the given id and label, fixed at 100 by 22 scaled pixels, so a
 * scale of 2 gives 200 by 44 pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FileButtonBuilder extends ButtonBuilder {
	@SuppressWarnings("unused")
	private FileButtonRowPanelBuilder parent;
	
	FileButtonBuilder(FileButtonRowPanelBuilder fileButtonRowPanelBuilder,
			String id, String text) {
		super(id, text);

		this.parent = fileButtonRowPanelBuilder;

		width(MainApp.resolutionScale * 100 +"px"); 
		height(MainApp.resolutionScale * 22 +"px"); 
		focusable(true);
	}
}
