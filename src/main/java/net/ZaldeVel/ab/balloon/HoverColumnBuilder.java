/*
 * Builds the left half of the hover window: a vertical stack that starts with the header bar and
 * then alternates spacers with the pitch, nick, roll and rudder rows.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverColumnBuilder extends PanelBuilder {

    HoverRowBuilder row = null;

    HoverColumnBuilder(HoverRowBuilder row) {
        // Stored before any child is built, since child builders reach the popup through
        // column.row.
        this.row = row;
        focusable(false);
        childLayoutVertical();
        width("50%");

        panel(new HelixBarPanelBuilder2(this));

        panel(new PitchHeaderSpacer(this));
        panel(new PitchHeaderRow(this));
        panel(new PitchRowSpacer(this));
        panel(new CollectivePitchRow(this));

        panel(new CyclicNickSpacer(this));
        panel(new CyclicNickRow(this));

        panel(new CyclicRollSpacer(this));
        panel(new CyclicRollRow(this));

        panel(new SpacerPanelBuilder7(this));
        panel(new RudderRowBuilder(this));
    }

}
