/*
 * Builds text element text2, the lower prompt line, styled like text1: full width, 20 scaled
 * pixels high, black on the theme's light colour, with 4 scaled pixels of left padding.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;

final class SecondStickTextBuilder extends TextBuilder
{


    SecondStickTextBuilder(StickTextPanelBuilder stickTextPanelBuilder, String s)
    {
        super(s);
        parent = stickTextPanelBuilder;
        super.alignLeft();
        super.textHAlignLeft();
        super.height(20F * MainApp.resolutionScale + "px");
        super.width("100%");
        super.font(FontManager.getInstance().getFontName());
        super.paddingLeft(4F * MainApp.resolutionScale + "px");
        super.backgroundColor(NiftyTheme.lightColor);
        super.color(Color.BLACK);
        // Starts with the same bundle placeholder as text1; showStep rewrites this line on every
        // step with the axis to set.
        super.text(stickTextPanelBuilder.panel.window.popup.bundle.getString("longStringStick"));
    }

    private StickTextPanelBuilder parent;
}
