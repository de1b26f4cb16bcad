/*
 * Header text in "helixtext" style showing "diverseConfig"; its eight owner links pass this panel,
 * HelixOptionsColumn and PerformanceTabContent, then five more levels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class DiverseConfigText extends TextBuilder {
    private DiverseConfigPanel owner;

    DiverseConfigText(DiverseConfigPanel owner) {
        super();
        this.owner = owner;
        style("helixtext");
        text(this.owner.owner.owner.owner.owner.owner.owner.owner.strings.getText("diverseConfig"));
    }

}
