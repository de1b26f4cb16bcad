/*
 * Empty cell with no children that takes 4% of its row's width as a horizontal gap.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NarrowSpacerCell extends PanelBuilder {

   private SoundSettingsRow owner;

   NarrowSpacerCell(final SoundSettingsRow owner) {
      super();
      this.owner = owner;
      super.width("4%");
   }
}
