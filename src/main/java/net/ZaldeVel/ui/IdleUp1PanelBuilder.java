/*
 * Stacks the first tab's two slider rows vertically, with the pitch/nick row above the yaw/roll
 * row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp1PanelBuilder extends PanelBuilder {

    IdleUp1TabBuilder parent;

    IdleUp1PanelBuilder(final IdleUp1TabBuilder parent) {

        this.parent = parent;

        childLayoutVertical();

        panel(new IdleUp1PitchNickRowBuilder(this));
        panel(new IdleUp1YawRollRowBuilder(this));
    }
}
