/*
 * Builds the right-aligned black text beside the static transparency slider, shown as a percentage
 * and 22 pixels tall times resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingStaticTransparencyValueTextBuilder extends TextBuilder {

    /**
     * Owning <code>RingStaticTransparencyValuePanelBuilder</code> instance.
     */
    private RingStaticTransparencyValuePanelBuilder panel;

    RingStaticTransparencyValueTextBuilder(final RingStaticTransparencyValuePanelBuilder parent, final String id) {
        // The id comes from the value panel ("sliderStaticTransparencyValue") and lets this
        // element be found by name on the screen.
        super(id);
        this.panel = parent;
        this.height((22 * resolutionScale) + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignRight();
        this.color(Color.BLACK);
        // The text is given here at build time, before any slider movement.
        this.text("0%");
    }

}
