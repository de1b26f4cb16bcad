/*
 * Configures a right-aligned checkbox whose height and width are both 20 units scaled by
 * resolutionScale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommandCheckboxBuilder extends CheckboxBuilder {
   private CommandCheckCellBuilder parent;

   CommandCheckboxBuilder(CommandCheckCellBuilder parent, String id) {
      super(id);
      this.parent = parent;
      this.alignRight();
      // At resolutionScale 2, both sides become "40.0px", so the box stays square.
      this.height(20.0F * MainApp.resolutionScale + "px");
      this.width(20.0F * MainApp.resolutionScale + "px");
   }
}
