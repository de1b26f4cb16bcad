/*
 * Builds a left-aligned session-name text field under the given id that fills its column in the
 * shared font, with no input mapping set.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

final class SessionField extends TextFieldBuilder {
    private SessionFieldPanel owner;

    SessionField(SessionFieldPanel owner, String controlName) {
        super(controlName);

        this.owner = owner;
        alignLeft();
        textHAlignLeft();
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        width("100%");
    }
}
