/*
 * Left 80% of a crash row: a horizontal panel with 10 × resolutionScale px padding on the left and
 * right around the caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CrashLabelRowBuilder extends PanelBuilder {
   /**
    * Package-private so CrashLabelBuilder can climb through it.
    */
   CrashRowBuilder parent;

   CrashLabelRowBuilder(CrashRowBuilder parent) {
      this.parent = parent;
      this.width("80%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new CrashLabelBuilder(this));
   }
}
