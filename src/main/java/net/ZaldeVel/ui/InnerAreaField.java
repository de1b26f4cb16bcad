/*
 * Builds the right-aligned, 20%-wide text field for the inner area value, with integer input
 * mapping. Its id and starting text come from InnerAreaZoomRow.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class InnerAreaField extends TextFieldBuilder{
    private InnerAreaZoomRow parent;

    InnerAreaField(final InnerAreaZoomRow parent0, final String id0, final String content0){
        super(id0, content0);
        parent = parent0;
        alignRight();
        textHAlignRight();
        inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        font(FontManager.getInstance().getFontName());
        width("20%");
    }
}
