/*
 * Configures the comment text field, which is left-aligned, spans the full width and uses the
 * shared font name.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class CommentTextFieldBuilder extends TextFieldBuilder
{
	private CommentRowBuilder parent;

	CommentTextFieldBuilder(CommentRowBuilder r, String idcn)
	{
		super(idcn);
		parent = r;
			alignLeft();
			textHAlignLeft();
			// The input mapping is given as a fully qualified class name string, so it must match
			// that class's name.
			inputMapping("net.ZaldeVel.nifty.InputMappingAll");
			font(FontManager.getInstance().getFontName());
			width("100%");
	}
}
