/*
 * Sizes the 140 × 22 button that follows the 430-wide file type drop-down. The caller passes the
 * id and the caption.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder extends ButtonBuilder {

	@SuppressWarnings("unused")
	private FileTypeRowPanelBuilder parent;
	
	CancelButtonBuilder(FileTypeRowPanelBuilder callingElement, final String id, final String content) {

		super(id, content);
		parent = callingElement;
        // 430 + 10 + 10 margins + 140 = 590, which fits inside the 600-wide file selection panel.
        width(140.f * MainApp.resolutionScale + "px" );
        height(22.f * MainApp.resolutionScale + "px" );

        focusable(false);
	};
}
