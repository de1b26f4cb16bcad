/*
 * Right-aligned black text field, 20% wide, that holds the maximum angle next to the label cell in
 * MaximalAngleRow.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class MaximalAngleField extends TextFieldBuilder {
    private MaximalAngleRow parent;

    MaximalAngleField(MaximalAngleRow parent, String controlId, String text) {
        super(controlId, text);
        this.parent = parent;

        alignRight();
        textHAlignRight();
        // Keyboard events are mapped by the class named in this string, so the string must match
        // that class's fully qualified name.
        inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        width("20%");
    }
}
