/*
 * Builds text element text1, the upper prompt line: left-aligned black text on the theme's light
 * colour, full width, 20 scaled pixels high, with 4 scaled pixels of left padding.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;

final class FirstStickTextBuilder extends TextBuilder
{


    FirstStickTextBuilder(StickTextPanelBuilder stickTextPanelBuilder, String s)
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
        // The placeholder text comes from the popup's bundle, reached through the panel and window
        // chain, so StickPopup must set bundle before it builds the window; showStep later
        // overwrites this text.
        super.text(stickTextPanelBuilder.panel.window.popup.bundle.getString("longStringStick"));
    }

    private StickTextPanelBuilder parent;
}
