/*
 * Stacks the idle-up tab vertically: the stick curve row, a gap 10 px times resolutionScale tall,
 * then the pitch and throttle row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUpTabContentBuilder extends PanelBuilder
{
    final IdleUpTabBuilder owner;
    
    IdleUpTabContentBuilder(final IdleUpTabBuilder ownerArg) {
        super();
        this.owner = ownerArg;
        this.childLayoutVertical();
        this.panel(new IdleUpNickRowBuilder(this));
        this.panel(new IdleUpTabSpacerBuilder(this));
        this.panel(new IdleUpPitchRowBuilder(this));
    }
}
