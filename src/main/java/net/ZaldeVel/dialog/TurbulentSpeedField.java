/*
 * Right-aligned text field in the row's right quarter, using the shared font and a custom input
 * mapping; the dialog screen reads its text as km/h.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

final class TurbulentSpeedField extends TextFieldBuilder {
	private TurbulentSpeedRow owner;

	TurbulentSpeedField(TurbulentSpeedRow panel, String name) {
		super(name);
		this.owner = panel;

		alignRight();
		textHAlignRight();
		inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
		font(FontManager.getInstance().getFontName());
		width("25%");
	}
}
