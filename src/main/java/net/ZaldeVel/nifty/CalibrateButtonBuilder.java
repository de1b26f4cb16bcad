/*
 * Sizes a 22 × 22 right-aligned button at the end of a stick output row. The caller supplies the
 * id and the caption.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CalibrateButtonBuilder extends ButtonBuilder {

	@SuppressWarnings("unused")
	private StickOutputPanelBuilder parent;
	
	CalibrateButtonBuilder(StickOutputPanelBuilder callingElement, final String id, final String content) {

		super(id, content);
		parent = callingElement;
        // Right alignment places the button at the far end of the row's horizontal layout.
        alignRight();
        width(22.f * MainApp.resolutionScale + "px" );
        height(22.f * MainApp.resolutionScale + "px" );
        // Not focusable, so the button does not take keyboard focus.
        focusable(false);
	};
}
