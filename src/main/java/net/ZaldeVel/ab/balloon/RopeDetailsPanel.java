/*
 * Takes 40% of its row and holds the "dropDownDetails" drop down in a vertical layout.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeDetailsPanel extends PanelBuilder
{
    private RopeBottomRowPanel owner;

    RopeDetailsPanel(RopeBottomRowPanel pOwner)
    {
        owner = pOwner;
        width("40%");
        childLayoutVertical();
        control(new RopeDetailsDropDown(this, "dropDownDetails"));
    }
}
