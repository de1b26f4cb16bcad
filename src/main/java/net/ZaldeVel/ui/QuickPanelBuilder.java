/*
 * Stacks the popup's main sections top to bottom: the option rows and prompt, a spacer, the bar
 * panel, a small panel and the button bar.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/** build the main panel with all subpanels */
final class QuickPanelBuilder extends PanelBuilder
{
    /**
     * Every label builder below reads this field to reach the popup.
     */
    final QuickWindowBuilder window;

    QuickPanelBuilder(QuickWindowBuilder window)
    {
        super();
        // This must be set before any child is built, because the label lookups climb to this
        // window during construction.
        this.window = window;
        childLayoutVertical();

        this.panel(new QuickTopPanelBuilder(this));
        this.panel(new QuickSpacerPanelBuilder(this, ""));
        this.panel(new QuickBarPanelBuilder(this, "barPanel"));
        this.panel(new QuickSmallPanelBuilder(this));
        this.panel(new QuickButtonBarBuilder(this));
    }

}
