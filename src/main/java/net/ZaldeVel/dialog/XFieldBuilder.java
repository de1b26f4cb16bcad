/*
 * Builds the right-aligned, number-only text field for the X coordinate. It takes 30% of the row
 * beside the 70% label cell. Unlike the Y and Z fields, it sets the text color to black.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class XFieldBuilder extends TextFieldBuilder
{
    private XRowBuilder parent;

    XFieldBuilder(final XRowBuilder parent, final String id) {
        super(id);
        this.parent = parent;
        this.alignRight();
        this.textHAlignRight();
        this.inputMapping("net.ZaldeVel.nifty.InputMappingNumber");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.width("30%");
    }
}
