/*
 * Builds a full-width, left-aligned text field in the shared font that accepts any input through
 * the InputMappingAll mapping. TitleRowBuilder places it under the id it passes in.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class NameFieldBuilder extends TextFieldBuilder
{
    private TitleRowBuilder parent;

    NameFieldBuilder(final TitleRowBuilder parent, final String id) {
        super(id);
        this.parent = parent;
        this.alignLeft();
        this.textHAlignLeft();
        this.inputMapping("net.ZaldeVel.nifty.InputMappingAll");
        this.font(FontManager.getInstance().getFontName());
        this.width("100%");
    }
}
