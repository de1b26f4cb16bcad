package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FailureWindowContentPanel extends PanelBuilder {

    final FailureWindowBuilder parent;

    /**
     * Order of children from top to bottom: header, separator, table header, one separator and row
     * per failure, separator, header bar, footer separator, activation row, spacer, buttons.
     */
    FailureWindowContentPanel(final FailureWindowBuilder parent) {
        super();

        this.parent = parent;

        // Arrange children vertically:
        this.childLayoutVertical();

        // Add header panel:
        this.panel(new FailureHeaderPanel(this));

        // Add separator panel:
        this.panel(new TopSeparatorPanel(this));

        // Add table header panel:
        this.panel(new FailureTableHeaderPanel(this));

        // Add one row per failure:
        for (int i = 0; i < this.parent.parent.rowCount; i++) {
            // The effectively final copy pins each row's index to its iteration.
            final int ii = i;

            // Add middle separator:
            this.panel(new MiddleSeparatorPanel(this));

            // Add a row:
            this.panel(new FailureRowPanel(this, ii));
        }

        // Add the panel separator panel:
        this.panel(new LowerSeparatorPanel(this));

        // Add header bar:
        this.panel(new HeaderBarPanel(this));

        // Add footer separator:
        this.panel(new FooterSeparatorPanel(this));

        // Add activation check box:
        this.panel(new FailureActivationRowPanel(this));

        // Add spacer row:
        this.panel(new FailureFooterSpacer(this));

        // Add the button dialog panel:
        this.panel(new FailureDialogPanel(this));
    }
}
