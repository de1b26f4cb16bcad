/*
 * Builds a left-aligned text field that fills its column and uses the shared font; key input goes
 * through the named positive-number input mapping class.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

final class CommPortField extends TextFieldBuilder {
    private CommPortFieldPanel owner;

    CommPortField(CommPortFieldPanel owner, String controlName) {
        super(controlName);

        this.owner = owner;
        alignLeft();
        textHAlignLeft();
        inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
        font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
        width("100%");
    }
}
