/*
 * Sets up the confirm button of the controller prompt at 48% width, 22px height and 5px side
 * margins, and lets it take keyboard focus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class AskControllerOkButton extends ButtonBuilder {
	private AskControllerButtonsPanel parent;

	AskControllerOkButton(AskControllerButtonsPanel parent, String id, String text) {
		super(id, text);
		this.parent = parent;
		{
			width("48%");
			height("22px");
			marginLeft("5px");
			marginRight("5px");
			focusable(true);
		}
	}
}
