/*
 * Sets up the refresh rate field like the resolution fields: 22 scaled pixels tall, full column
 * width, with black right-aligned text. Unlike them, it sets no InputMappingInteger mapping.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RefreshFieldBuilder extends TextFieldBuilder {
    private RefreshColumnBuilder parent;

    RefreshFieldBuilder(final RefreshColumnBuilder caller, final String name, final String text) {
        super(name,text);
        parent = caller;
        height((22f * MainApp.resolutionScale) + "px");
        alignRight();
        textHAlignRight();
        font(FontManager.getInstance().getFontName());
        width("100%");
        color(Color.BLACK);
    }
}
