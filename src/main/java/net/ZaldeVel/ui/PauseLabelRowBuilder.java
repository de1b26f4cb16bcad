/*
 * Left 80% of a pause row: a horizontal panel with 10 × resolutionScale px padding on the left and
 * right around the caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PauseLabelRowBuilder extends PanelBuilder {
   /**
    * Package-private so PauseLabelBuilder can climb through it.
    */
   PauseRowBuilder parent;

   PauseLabelRowBuilder(PauseRowBuilder parent) {
      this.parent = parent;
      this.width("80%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new PauseLabelBuilder(this));
   }
}
