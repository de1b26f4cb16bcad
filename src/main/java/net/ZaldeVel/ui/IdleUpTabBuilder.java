/*
 * Creates a tab with the given id and title whose only content is an IdleUpTabContentBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class IdleUpTabBuilder extends TabBuilder
{
    /**
     * This field is package-private because descendant builders walk through it to reach the
     * strings and flags.
     */
    FlightCurveTabGroupBuilder owner;
    
    IdleUpTabBuilder(final FlightCurveTabGroupBuilder ownerArg, final String id, final String name) {
        super(id, name);
        this.owner = ownerArg;
        this.panel(new IdleUpTabContentBuilder(this));
    }
}
