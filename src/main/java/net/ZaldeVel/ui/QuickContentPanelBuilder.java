/*
 * Builds the vertical content of the save prompt window and picks its rows by the owner's game
 * mode. An optional header and label block comes first, followed by a fixed tail of ten panels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class QuickContentPanelBuilder extends PanelBuilder
{
    final QuickGenericWindowBuilder window;

    QuickContentPanelBuilder(QuickGenericWindowBuilder window, String addEntryId)
    {
        super();
        // This is stored first so that child builders given this instance can reach the window and
        // its owner.
        this.window = window;
        childLayoutVertical();
        // the header and the seven rows are left out for STICK_CURVE
        if(window.owner.type != GameMode.STICK_CURVE)
        {
            // The addEntryId argument goes only to this header.
            this.panel(new HeaderPanelBuilder(this, addEntryId));
            this.panel(new SmallSpacerPanelBuilder(this));
            // This adds seven label rows with indices 0 to 6, each followed by a spacer. The full
            // layout therefore holds 26 child panels, while STICK_CURVE keeps only the last 10.
            for(int i = 0; i < 7; i++)
            {
                this.panel(new LabelRowPanelBuilder(this, i));
                this.panel(new TopSpacerBuilder(this));
            }
        }

        // These ten panels are added in every mode, in this top-to-bottom order.
        this.panel(new MiddleSpacerBuilder(this));
        this.panel(new HeaderPanelBuilder2(this));
        this.panel(new BottomSpacerBuilder(this));
        this.panel(new NameRowPanelBuilder(this));
        this.panel(new RowSpacerBuilder(this));
        this.panel(new HelixBarPanel(this));
        this.panel(new PanelSpacerBuilder(this));
        this.panel(new CommentRowBuilder(this));
        this.panel(new SpacerPanelBuilder(this));
        this.panel(new AskSaveButtonBarBuilder(this));

    }
}
