/*
 * Builds the vertical settings column, 350 px times resolutionScale wide, to the right of the
 * throttle curve. It holds either the flight mode header and drop-down or, when the model has
 * neither a gyro nor flight modes, the feed-forward header with the Nick, Roll and Pitch slider
 * rows.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUp3SectionBuilder extends PanelBuilder
{
    /**
     * This field is package-private because FlightModeLabelBuilder reads it.
     */
    IdleUp3PanelBuilder2 parent;
    
    IdleUp3SectionBuilder(final IdleUp3PanelBuilder2 ownerArg) {
        super();
        this.parent = ownerArg;
        this.childLayoutVertical();
        this.width(350.0f * MainApp.resolutionScale + "px");
        this.focusable(false);
        if (ownerArg.screen.parent.parent.owner.owner.owner.hasFlightModes) {
            this.panel(new FlightModeHeaderPanelBuilder2(this));
            this.panel(new IdleUp3SpacerPanelBuilder(this));
            this.panel(new FlightModeDropDownPanelBuilder2(this));
        }
        // Given the caller's test, exactly one branch runs: when hasFlightModes is true the first
        // branch runs, and when it is false the model has no gyro and this branch runs.
        if (!ownerArg.screen.parent.parent.owner.owner.owner.hasGyro && !ownerArg.screen.parent.parent.owner.owner.owner.hasFlightModes) {
            this.panel(new FeedForwardHeaderPanelBuilder2(this));
            this.panel(new FeedForwardSpacerBuilder(this));
            this.panel(new NickRowBuilder(this));
            this.panel(new FlightModeCenterSpacerBuilder(this));
            this.panel(new RollRowBuilder(this));
            this.panel(new FlightModeRollSpacerBuilder(this));
            this.panel(new PitchRowBuilder(this));
        }
    }
}
