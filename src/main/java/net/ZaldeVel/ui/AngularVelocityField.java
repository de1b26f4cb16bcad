/*
 * Builds a right-aligned text field filling 20% of its row, with an id and initial text from the
 * caller. Its keyboard input is handled by the net.ZaldeVel.nifty.InputMappingInteger mapping.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class AngularVelocityField extends TextFieldBuilder{
    private AngularVelocityRow parent;

    AngularVelocityField(final AngularVelocityRow parent0, final String id0, final String content0){
        super(id0, content0);
        parent = parent0;
        alignRight();
        textHAlignRight();
        inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        font(FontManager.getInstance().getFontName());
        width("20%");
    }
}
