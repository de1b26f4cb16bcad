/*
 * Builds the right-aligned text field for the maximal angular velocity, 20% of its row wide and in
 * the shared font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

final class ZoomVelocityFieldBuilder extends TextFieldBuilder {
    private ZoomVelocityRowBuilder parent;

    ZoomVelocityFieldBuilder(ZoomVelocityRowBuilder parent, String id, String initialValue) {
        super(id, initialValue);
        this.parent = parent;
        this.alignRight();
        this.textHAlignRight();
        // The mapping class is named by a string, so renaming or moving that class breaks this
        // reference without any compile error.
        this.inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        this.font(FontManager.getInstance().getFontName());
        this.width("20%");
    }
}
