/*
 * Lays out the second tab's lower row horizontally: left gap, slider "idleUp2Yaw", middle gap,
 * slider "idleUp2Roll", right gap. TrimWindow looks these ids up and marks the yaw slider
 * negative.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp2YawRollRowBuilder extends PanelBuilder {

    IdleUp2PanelBuilder parent;

    IdleUp2YawRollRowBuilder(final IdleUp2PanelBuilder parent) {

        this.parent = parent;

        childLayoutHorizontal();

        panel(new IdleUp2YawLeftSpacerBuilder(this));
        control(new IdleUp2YawControlBuilder(this, "idleUp2Yaw", "PercentageSlider"));
        panel(new IdleUp2YawMiddleSpacerBuilder(this));
        control(new IdleUp2RollControlBuilder(this, "idleUp2Roll", "PercentageSlider"));
        panel(new IdleUp2RollRightSpacerBuilder(this));
    }
}
