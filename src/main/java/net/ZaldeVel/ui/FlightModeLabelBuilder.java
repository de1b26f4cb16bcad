/*
 * Sets up the flight mode heading text, styled like the feed-forward heading but with localized
 * content.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FlightModeLabelBuilder extends TextBuilder
{
    private FlightModeHeaderPanelBuilder2 parent;
    
    FlightModeLabelBuilder(final FlightModeHeaderPanelBuilder2 parentArg) {
        super();
        this.parent = parentArg;
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20.0f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.paddingLeft(4.0f * MainApp.resolutionScale + "px");
        this.color(Color.BLACK);
        // Walks from the header panel through the section, IdleUp3PanelBuilder2 and its
        // CurvesTabPanelBuilder up to the object holding strings, then looks up "droneFlightMode".
        // This works only because each parent constructor assigns its parent field before it
        // creates its children.
        this.text(parentArg.parent.parent.screen.parent.parent.owner.owner.owner.strings.getString("droneFlightMode"));
    }
}
