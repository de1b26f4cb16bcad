/*
 * Builds a left-aligned server-port text field under the given id that fills its column in the
 * shared font, with key input handled by the named positive-number mapping class.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

final class ServerPortField extends TextFieldBuilder {
    private ServerPortFieldPanel owner;

    ServerPortField(ServerPortFieldPanel owner, String controlName) {
        super(controlName);

        this.owner = owner;
        alignLeft();
        textHAlignLeft();
        inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        width("100%");
    }
}
