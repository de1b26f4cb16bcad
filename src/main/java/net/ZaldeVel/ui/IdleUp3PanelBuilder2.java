/*
 * Lays out the third idle-up page as a horizontal row: the pitch curve only when hasPitchCurve is
 * set, then the throttle curve, then a spacer and an IdleUp3SectionBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp3PanelBuilder2 extends PanelBuilder
{
    final CurvesTabPanelBuilder screen;
    
    IdleUp3PanelBuilder2(final CurvesTabPanelBuilder screenIn) {
        super();
        this.screen = screenIn;
        this.childLayoutHorizontal();
        if (screenIn.parent.parent.owner.owner.owner.hasPitchCurve) {
            this.control(new IdleUp3PitchCurveBuilder(this, "idleUp3Pitch", "PitchCurve"));
            this.panel(new IdleUp3PitchSpacerBuilder(this));
        }
        this.control(new IdleUp3ThrottleCurveBuilder(this, "idleUp3Throttle", "ThrottleCurve"));
        // This test matches IdleUp3SectionBuilder's two branches, so the section is never added
        // empty.
        if (screenIn.parent.parent.owner.owner.owner.hasFlightModes || !screenIn.parent.parent.owner.owner.owner.hasGyro) {
            this.panel(new IdleUp3ThrottleSpacerBuilder(this));
            this.panel(new IdleUp3SectionBuilder(this));
        }
    }
}
