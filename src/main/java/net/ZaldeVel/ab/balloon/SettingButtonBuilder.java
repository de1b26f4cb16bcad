/*
 * A button whose id and caption come from the caller, 22 px high times the scale, for an
 * AutorotationButtonsBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SettingButtonBuilder extends ButtonBuilder{

	private AutorotationButtonsBuilder parentBuilder;

	SettingButtonBuilder(final AutorotationButtonsBuilder parentBuilder, final String id, final String text) {
		super(id, text);
		this.parentBuilder = parentBuilder;
		// A width of "*" lets the button take the space left over in its parent.
		width("*");
		height((22.0F * MainApp.resolutionScale)+"px");
		width("*");
	}
}
