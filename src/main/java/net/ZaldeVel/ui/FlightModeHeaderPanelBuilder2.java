/*
 * Builds the full-width mid-colored header strip above the flight mode drop-down, holding one
 * FlightModeLabelBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class FlightModeHeaderPanelBuilder2 extends PanelBuilder
{
    /**
     * This field is package-private, not private, because FlightModeLabelBuilder reads it to walk
     * up to the localized strings.
     */
    IdleUp3SectionBuilder parent;
    
    FlightModeHeaderPanelBuilder2(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutVertical();
        this.focusable(false);
        this.backgroundColor(NiftyTheme.midColorHex);
        this.width("100%");
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new FlightModeLabelBuilder(this));
    }
}
