/*
 * OK button with the same size and margins as the Cancel button; it is focusable so the popup can
 * give it focus when it opens.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorOkButton extends ButtonBuilder
{
	private RotorButtonRowPanel parent;

	RotorOkButton(RotorButtonRowPanel parent, String name, String text)
	{
		super(name, text);
		this.parent = parent;
		width("47%");
		height("" + (22 * MainApp.resolutionScale) + "px");
		marginRight("" + (5 * MainApp.resolutionScale) + "px");
		marginLeft("" + (5 * MainApp.resolutionScale) + "px");
		focusable(true);
	}
}
