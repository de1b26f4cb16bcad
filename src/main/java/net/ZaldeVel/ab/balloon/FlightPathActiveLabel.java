/*
 * Builds the active row's label: left-aligned black text in the FontManager font, 22 px scaled
 * tall.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class FlightPathActiveLabel extends TextBuilder {

    private FlightPathActiveLabelPanel owner;

    FlightPathActiveLabel(FlightPathActiveLabelPanel parent) {
        owner = parent;

        height(22f * resolutionScale + "px");

        font(FontManager.getInstance().getFontName());
        textHAlignLeft();

        color(Color.BLACK);

        // The text is found by key flightPathIsActive, reached through label panel, row, panel
        // builder and window builder up to the popup config.
        text(parent.owner.owner.windowBuilder.popup.config.getText("flightPathIsActive"));
    }

}
