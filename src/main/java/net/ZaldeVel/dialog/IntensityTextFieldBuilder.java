/*
 * Configures the intensity entry field with right alignment, right-aligned text, the full width of
 * its column and the FontManager font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

final class IntensityTextFieldBuilder extends TextFieldBuilder {
	private IntensityFieldPanelBuilder parent;

	IntensityTextFieldBuilder(IntensityFieldPanelBuilder parent, String id, String initValue) {
		super(id, initValue);
		this.parent = parent;
		this.alignRight();
		this.textHAlignRight();
		// Nifty resolves the input mapping from this fully qualified class name, so moving or
		// renaming that class breaks the field.
		this.inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
		this.font(FontManager.getInstance().getFontName());
		this.width("100%");
	}
}
