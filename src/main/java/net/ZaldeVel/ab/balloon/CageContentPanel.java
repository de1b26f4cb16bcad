/*
 * Stacks the cage window's content from top to bottom: the title bar, the level row, the size row,
 * a bar, the slider row and one button row, with spacer panels between them.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CageContentPanel extends PanelBuilder
{
    final CageWindowBuilder owner;

    CageContentPanel(CageWindowBuilder pOwner)
    {
        owner = pOwner;
        childLayoutVertical();
        panel(new CageTitleBarPanel(this));
        panel(new CageSpacer2Panel(this));
        panel(new CageLevelRowPanel(this));
        panel(new CageSpacer3Panel(this));
        panel(new CageSizeRowPanel(this));
        panel(new BarSpacerPanel(this));
        panel(new HelixBarPanel4(this));
        panel(new SmallSpacerPanel(this));
        panel(new SliderRowPanel(this));
        panel(new CageSpacerPanel(this));
        // owner.owner is the CagePopup. Both button rows reuse the ids cageButtonOk and
        // cageButtonCancel, so ButtonClickListener handles either row in the same way.
        if (owner.owner.training)
        {
            panel(new CageTrainingButtonsPanel(this));
        }
        else
        {
            panel(new CageStartButtonsPanel(this));
        }
    }
}
