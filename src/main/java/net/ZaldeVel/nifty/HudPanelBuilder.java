/*
 * Builds the second cell of a training stat row, 15% wide and clipping its contents, which holds a
 * HelixTextBuilder text with the id #value.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HudPanelBuilder extends PanelBuilder {

    private TrainingStatRowPanelBuilder parent;

    HudPanelBuilder(TrainingStatRowPanelBuilder parent) {
        this.parent = parent;

        width("15%");
        childLayoutHorizontal();
        childClip(true);
        text(new HelixTextBuilder(this,"#value"));
    }
}
