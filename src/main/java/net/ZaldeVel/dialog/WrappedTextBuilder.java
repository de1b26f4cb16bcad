/*
 * Fills its panel with black, left-aligned, vertically centred wrapping text that cannot take
 * focus, showing the dialog message reached by walking up the settings panel owners.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

final class WrappedTextBuilder extends TextBuilder
{
    private SettingsPanel owner;

    WrappedTextBuilder(SettingsPanel settingsPanel)
    {
        super();
        this.owner = settingsPanel;
        width("100%");
        height("100%");
        wrap(true);
        focusable(false);
        textHAlignLeft();
        textVAlignCenter();
        color(Color.BLACK);
        text(owner.owner.parent.parent.dialog.message);
        font(FontManager.getInstance().getFontName());
    }
}
