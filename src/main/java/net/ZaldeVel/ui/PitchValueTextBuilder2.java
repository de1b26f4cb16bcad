/*
 * Sets up the right-aligned value text of the Pitch row at the full width of its cell; the id from
 * PitchValuePanelBuilder2 lets the element be found.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PitchValueTextBuilder2 extends TextBuilder
{
    private PitchValuePanelBuilder2 parent;
    
    PitchValueTextBuilder2(final PitchValuePanelBuilder2 parentArg, final String id) {
        super(id);
        this.parent = parentArg;
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.textHAlignRight();
        // The text starts at "0%", which matches the slider's initial 0, the middle of its -25 to
        // 25 range.
        this.text("0%");
    }
}
