/*
 * Builds the right-hand 30% cell of the command row, holding the checkbox registered under the id
 * "checkBoxCommandSoundAktiv".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CommandCheckCellBuilder extends PanelBuilder {
   private CommandRowPanelBuilder parent;

   CommandCheckCellBuilder(CommandRowPanelBuilder parent) {
      super();
      this.parent = parent;
      this.width("30%");
      this.childLayoutVertical();
      this.control(new CommandCheckboxBuilder(this, "checkBoxCommandSoundAktiv"));
   }
}
