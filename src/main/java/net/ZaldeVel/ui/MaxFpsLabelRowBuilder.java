/*
 * Left 50% of a max-FPS row: a horizontal panel padded 10 × resolutionScale px left and right
 * around the caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MaxFpsLabelRowBuilder extends PanelBuilder {
   /**
    * Package-private so MaxFpsLabelBuilder can climb through it.
    */
   MaxFpsRowBuilder parent;

   MaxFpsLabelRowBuilder(MaxFpsRowBuilder parent) {
      this.parent = parent;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new MaxFpsLabelBuilder(this));
   }
}
