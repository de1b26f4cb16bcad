/*
 * Stacks the second tab's two slider rows vertically, with the pitch/nick row above the yaw/roll
 * row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp2PanelBuilder extends PanelBuilder {

    IdleUp2TabBuilder parent;

    IdleUp2PanelBuilder(final IdleUp2TabBuilder parent) {

        this.parent = parent;

        childLayoutVertical();

        panel(new IdleUp2PitchNickRowBuilder(this));
        panel(new IdleUp2YawRollRowBuilder(this));
    }
}
