/*
 * Builds the right-aligned black text beside the azimuth slider, which starts as zero degrees like
 * the slider's initial value.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingAzimuthValueTextBuilder extends TextBuilder {

    /**
     * Owning <code>RingAzimuthValuePanelBuilder</code> instance.
     */
    private RingAzimuthValuePanelBuilder panel;

    RingAzimuthValueTextBuilder(final RingAzimuthValuePanelBuilder parent, final String id) {
        // The id comes from the value panel ("sliderAzimuthValue") and lets this element be found
        // by name on the screen.
        super(id);
        this.panel = parent;
        // The height is 22 pixels times resolutionScale, the same as the row and the slider.
        this.height((22 * resolutionScale) + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignRight();
        this.color(Color.BLACK);
        this.text("0\u00b0");
    }

}
