/*
 * Builds the right-aligned, number-only text field for the Y coordinate. It is 30% of the row
 * wide, uses the shared font, and leaves the text color at its default.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class YFieldBuilder extends TextFieldBuilder
{
    private YRowBuilder parent;

    YFieldBuilder(final YRowBuilder parent, final String id) {
        super(id);
        this.parent = parent;
        this.alignRight();
        this.textHAlignRight();
        this.inputMapping("net.ZaldeVel.nifty.InputMappingNumber");
        this.font(FontManager.getInstance().getFontName());
        this.width("30%");
    }
}
