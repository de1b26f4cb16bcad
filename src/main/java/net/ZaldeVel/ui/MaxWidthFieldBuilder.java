/*
 * Configures the width entry field to fill its column width at 22 scaled pixels tall, with black,
 * right-aligned text in the shared font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class MaxWidthFieldBuilder extends TextFieldBuilder {
    private MaxWidthColumnBuilder parent;

    MaxWidthFieldBuilder(final MaxWidthColumnBuilder caller, final String name,
                         final String text) {
        super(name, text);
        parent = caller;
        height((22f * MainApp.resolutionScale) + "px");
        alignRight();
        textHAlignRight();
        // Key input goes through the mapping class named by this string, the same one the height
        // field uses, so the string must match that class's fully qualified name.
        inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        font(FontManager.getInstance().getFontName());
        width("100%");
        color(Color.BLACK);
    }
}
