/*
 * Builds the frequency row's black, left-aligned label in the FontManager font, 22 px scaled tall.
 * Its text is config key flightPathFrequency, reached by walking label panel, row, panel builder
 * and window builder up to the popup.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class FlightPathFrequencyLabel extends TextBuilder {

    private FlightPathFrequencyLabelPanel owner;

    FlightPathFrequencyLabel(FlightPathFrequencyLabelPanel parent) {
        owner = parent;

        height(22f * resolutionScale + "px");

        font(FontManager.getInstance().getFontName());
        textHAlignLeft();

        color(Color.BLACK);

        text(parent.owner.owner.windowBuilder.popup.config.getText("flightPathFrequency"));
    }

}
