/*
 * Sets up the right-aligned value text of the Nick row; its id comes from NickValuePanelBuilder2,
 * so the element can be found by that id.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class NickValueTextBuilder2 extends TextBuilder
{
    private NickValuePanelBuilder2 parent;
    
    NickValueTextBuilder2(final NickValuePanelBuilder2 parentArg, final String id) {
        super(id);
        this.parent = parentArg;
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.textHAlignRight();
        // The text starts at "0%", which matches the slider's initial value of 0.
        this.text("0%");
    }
}
