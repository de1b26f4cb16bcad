/*
 * Cancel button with the same 47% width, scaled height and scaled side margins as the OK button,
 * but it is not marked focusable.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorCancelButton extends ButtonBuilder
{
	private RotorButtonRowPanel parent;

	RotorCancelButton(RotorButtonRowPanel parent, String name, String text)
	{
		super(name, text);
		this.parent = parent;
		width("47%");
		height("" + (22 * MainApp.resolutionScale) + "px");
		marginRight("" + (5 * MainApp.resolutionScale) + "px");
		marginLeft("" + (5 * MainApp.resolutionScale) + "px");
	}
}
