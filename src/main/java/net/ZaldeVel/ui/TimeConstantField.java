/*
 * Builds a right-aligned, 20%-wide text field whose keyboard input goes through
 * InputMappingPositiveNumber instead of InputMappingInteger. Its id and starting text come from
 * TimeConstantRow.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class TimeConstantField extends TextFieldBuilder{
    private TimeConstantRow parent;

    TimeConstantField(final TimeConstantRow parent0, final String id0, final String content0){
        super(id0, content0);
        parent = parent0;
        alignRight();
        textHAlignRight();
        inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
        font(FontManager.getInstance().getFontName());
        width("20%");
    }
}
