/*
 * Builds the lower idle-up row: the pitch curve only when hasPitchCurve is set, then the throttle
 * curve, then an indent and a feed-forward panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUpPitchRowBuilder extends PanelBuilder
{
    final IdleUpTabContentBuilder owner;
    
    IdleUpPitchRowBuilder(final IdleUpTabContentBuilder ownerArg) {
        super();
        this.owner = ownerArg;
        this.childLayoutHorizontal();
        if (ownerArg.owner.owner.owner.owner.owner.hasPitchCurve) {
            this.control(new IdleUpPitchCurveBuilder(this, "idleUpARPitch", "PitchCurve"));
            this.panel(new IdleUpPitchSpacerBuilder(this));
        }
        this.control(new IdleUpThrottleCurveBuilder(this, "idleUpARThrottle", "ThrottleCurve"));
        // The indent and feed-forward panel are left out only when the model has both flight modes
        // and a gyro.
        if (!ownerArg.owner.owner.owner.owner.owner.hasFlightModes || !ownerArg.owner.owner.owner.owner.owner.hasGyro) {
            this.panel(new IndentSpacer(this));
            this.panel(new FeedForwardPanel(this));
        }
    }
}
