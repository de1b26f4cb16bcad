/*
 * Right-aligned black text field, 20% wide, that holds the minimum angle next to the label cell in
 * MinimalAngleRow.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class MinimalAngleField extends TextFieldBuilder {
    private MinimalAngleRow parent;

    MinimalAngleField(MinimalAngleRow parent, String controlId, String text) {
        super(controlId, text);
        this.parent = parent;

        alignRight();
        textHAlignRight();
        // Keyboard events are mapped by the class named in this string, so the string must match
        // that class's fully qualified name.
        inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        width("20%");
    }
}
