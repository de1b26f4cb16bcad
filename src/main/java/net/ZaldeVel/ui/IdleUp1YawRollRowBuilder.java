/*
 * Lays out the first tab's lower row horizontally: left gap, slider "idleUp1Yaw", middle gap,
 * slider "idleUp1Roll", right gap. TrimWindow looks these ids up and marks the yaw slider
 * negative.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp1YawRollRowBuilder extends PanelBuilder {

    IdleUp1PanelBuilder parent;

    IdleUp1YawRollRowBuilder(final IdleUp1PanelBuilder parent) {

        this.parent = parent;

        childLayoutHorizontal();

        panel(new IdleUp1YawLeftSpacerBuilder(this));
        control(new IdleUp1YawControlBuilder(this, "idleUp1Yaw", "PercentageSlider"));
        panel(new IdleUp1YawMiddleSpacerBuilder(this));
        control(new IdleUp1RollControlBuilder(this, "idleUp1Roll", "PercentageSlider"));
        panel(new IdleUp1RollRightSpacerBuilder(this));
    }
}
