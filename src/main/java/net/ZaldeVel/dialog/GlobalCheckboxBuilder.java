/*
 * Configures a right-aligned checkbox of 20 by 20 units, both scaled by resolutionScale so it
 * stays square, for example "30.0px" each at scale 1.5.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalCheckboxBuilder extends CheckboxBuilder {
   private GlobalCheckCellBuilder parent;

   GlobalCheckboxBuilder(GlobalCheckCellBuilder parent, String id) {
      super(id);
      this.parent = parent;
      this.alignRight();
      this.height(20.0F * MainApp.resolutionScale + "px");
      this.width(20.0F * MainApp.resolutionScale + "px");
   }
}
