/*
 * Stacks the third tab's two slider rows vertically, with the pitch/nick row above the yaw/roll
 * row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp3PanelBuilder extends PanelBuilder {

    IdleUp3TabBuilder parent;

    IdleUp3PanelBuilder(final IdleUp3TabBuilder parent) {

        this.parent = parent;

        childLayoutVertical();

        panel(new IdleUp3PitchNickRowBuilder(this));
        panel(new IdleUp3YawRollRowBuilder(this));
    }
}
