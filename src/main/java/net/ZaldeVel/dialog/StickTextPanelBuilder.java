/*
 * Stacks the two prompt lines, text1 and text2, around a small gap; showStep looks both up by
 * these ids.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StickTextPanelBuilder extends PanelBuilder
{


    StickTextPanelBuilder(StickPanelBuilder panel)
    {
        super();
        this.panel = panel;
        childLayoutVertical();
        text(new FirstStickTextBuilder(this, "text1"));
        panel(new StickTextGapBuilder(this));
        text(new SecondStickTextBuilder(this, "text2"));
    }

    StickPanelBuilder panel;
}
