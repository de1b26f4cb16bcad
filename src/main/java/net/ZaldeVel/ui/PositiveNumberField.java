/*
 * Right-aligned text field, 20% wide, built for ZoomTimeConstantRowBuilder. Its keyboard input is
 * mapped by InputMappingPositiveNumber rather than the integer mapping the angle fields use, and
 * unlike them it sets no text color.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class PositiveNumberField extends TextFieldBuilder {
    private ZoomTimeConstantRowBuilder parent;

    PositiveNumberField(ZoomTimeConstantRowBuilder parent, String controlId, String text) {
        super(controlId, text);
        this.parent = parent;

        alignRight();
        textHAlignRight();
        inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
        font(FontManager.getInstance().getFontName());
        width("20%");
    }
}
