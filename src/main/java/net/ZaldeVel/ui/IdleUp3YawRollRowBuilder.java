/*
 * Lays out the third tab's lower row horizontally with sliders "idleUp3Yaw" and "idleUp3Roll"
 * between three panels. Its child builders are other classes than those used by the first two
 * tabs' lower rows.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp3YawRollRowBuilder extends PanelBuilder {

    IdleUp3PanelBuilder parent;

    IdleUp3YawRollRowBuilder(final IdleUp3PanelBuilder parent) {

        this.parent = parent;

        childLayoutHorizontal();

        panel(new SidePanelBuilder(this));
        control(new RudderControlBuilder(this, "idleUp3Yaw", "PercentageSlider"));
        panel(new ControlColumnPanelBuilder(this));
        control(new FlightCurveAileronBuilder(this, "idleUp3Roll", "PercentageSlider"));
        panel(new ElevatorColumnPanelBuilder(this));
    }
}
