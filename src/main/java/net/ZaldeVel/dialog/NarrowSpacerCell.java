package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Narrow gap between the two sound columns.
 */
final class NarrowSpacerCell extends PanelBuilder {

   private SoundColumnOwner owner;

   NarrowSpacerCell(final SoundColumnOwner owner) {
      this.owner = owner;
      super();
      // 4% plus two 48% columns makes exactly 100% of the row.
      super.width("4%");
   }
}
