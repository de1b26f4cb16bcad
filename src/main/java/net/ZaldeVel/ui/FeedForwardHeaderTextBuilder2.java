/*
 * Sets up the left-aligned black heading text inside FeedForwardHeaderPanelBuilder2. It uses the
 * shared font from FontManager and a height scaled by MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FeedForwardHeaderTextBuilder2 extends TextBuilder
{
    private FeedForwardHeaderPanelBuilder2 parent;
    
    FeedForwardHeaderTextBuilder2(final FeedForwardHeaderPanelBuilder2 parentArg) {
        super();
        this.parent = parentArg;
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20.0f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.paddingLeft(4.0f * MainApp.resolutionScale + "px");
        this.color(Color.BLACK);
        // This is a fixed literal, not looked up in the localized strings as the flight mode label
        // is.
        this.text("Feed Forward Factors");
    }
}
