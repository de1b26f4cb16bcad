/*
 * Builds the language popup's window. It takes its size from the dialog's width and height, is
 * centred in the root element, hides on close, and holds the stacked flag rows.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class LanguageWindowBuilder extends WindowBuilder {

	private LanguagePopup dialog;
	
	LanguageWindowBuilder(LanguagePopup dialog, String windowId, String windowTitle) {
		super(windowId,windowTitle);
		this.dialog = dialog;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// Centring subtracts half the dialog size from half the root size: a 1280-wide root and a
		// 700-wide dialog give an x of 640 - 350 = 290.
		x((dialog.application.getRootElement().getWidth() / 2 - dialog.width / 2) + "px");
		y((dialog.application.getRootElement().getHeight() / 2 - dialog.height / 2)  + "px");
		width(dialog.width + "px");
		height(dialog.height + "px");
		panel(new LanguagePanelBuilder(this));
	}
	
}
