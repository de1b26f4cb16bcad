/*
 * Builds the right-hand 30% cell of the global row, holding the checkbox registered under the id
 * "checkBoxGlobalSoundAktiv".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GlobalCheckCellBuilder extends PanelBuilder {
   private GlobalRowPanelBuilder parent;

   GlobalCheckCellBuilder(GlobalRowPanelBuilder parent) {
      super();
      this.parent = parent;
      this.width("30%");
      this.childLayoutVertical();
      this.control(new GlobalCheckboxBuilder(this, "checkBoxGlobalSoundAktiv"));
   }
}
