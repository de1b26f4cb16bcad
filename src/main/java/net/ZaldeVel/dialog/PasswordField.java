/*
 * Builds a left-aligned text field under the given id that fills its column in the shared font;
 * unlike the port fields it sets no input mapping.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

final class PasswordField extends TextFieldBuilder {
    private PasswordFieldPanel owner;

    PasswordField(PasswordFieldPanel owner, String controlName) {
        super(controlName);

        this.owner = owner;
        alignLeft();
        textHAlignLeft();
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        width("100%");
    }
}
