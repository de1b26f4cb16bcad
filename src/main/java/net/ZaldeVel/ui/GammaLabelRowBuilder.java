/*
 * Left 80% of a gamma row: a horizontal panel with 10 × resolutionScale px padding on the left and
 * right around the caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GammaLabelRowBuilder extends PanelBuilder {
   /**
    * Package-private so GammaLabelBuilder can climb through it.
    */
   GammaRowBuilder parent;

   GammaLabelRowBuilder(GammaRowBuilder parent) {
      this.parent = parent;
      this.width("80%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new GammaLabelBuilder(this));
   }
}
