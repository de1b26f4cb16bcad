/*
 * Builds the first cell of a training stat row, 60% wide, which clips the name text it holds so
 * that a long name cannot push the other cells aside.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingStatNameCellBuilder extends PanelBuilder {

    private TrainingStatRowPanelBuilder parent;

    TrainingStatNameCellBuilder(TrainingStatRowPanelBuilder parent) {
        this.parent = parent;

        width("60%");
        childLayoutHorizontal();
        childClip(true);
        text(new TrainingStatNameTextBuilder(this));
    }
}
