/*
 * Stacks the left column vertically at 49% width: a heading bar, a small gap, then three checkbox
 * rows with spacers between them, forming a cross of cb2 at the top, cb3 left, cb1 right and cb0
 * at the bottom.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LeftColumnPanelBuilder2 extends PanelBuilder
{


    LeftColumnPanelBuilder2(StickButtonRowBuilder stickButtonRowBuilder)
    {
        super();
        // Stored before any child is built, because LeftStickTextBuilder walks through this field
        // to reach the bundle.
        parent = stickButtonRowBuilder;
        super.width("49%");
        childLayoutVertical();
        panel(new HelixBarPanelBuilder(this));
        panel(new LeftGapPanelBuilder(this));
        panel(new CheckBoxRowPanelBuilder2(this));
        panel(new LeftColumnGapBuilder(this));
        panel(new LeftCheckBoxRowBuilder(this));
        panel(new LeftColumnBottomGapBuilder(this));
        panel(new BottomCheckBoxRowBuilder(this));
    }

    StickButtonRowBuilder parent;
}
