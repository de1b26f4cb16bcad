/*
 * Right-aligned text field, 20% wide, for the horizontal zoom inner area. Its input is mapped by
 * InputMappingInteger, and unlike the angle fields it sets no text color.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class ZoomInnerAreaField extends TextFieldBuilder {
    private ZoomInnerAreaRow parent;

    ZoomInnerAreaField(ZoomInnerAreaRow parent, String controlId, String text) {
        super(controlId, text);
        this.parent = parent;

        alignRight();
        textHAlignRight();
        inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        font(FontManager.getInstance().getFontName());
        width("20%");
    }
}
