/*
 * Left 50% of an anisotropy row: a horizontal panel padded 10 × resolutionScale px left and right
 * (scale 2 gives "20.0px") that wraps the caption text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AnisotropyLabelRowBuilder extends PanelBuilder {
   /**
    * Package-private so AnisotropyLabelBuilder can climb through it.
    */
   AnisotropyRowBuilder parent;

   AnisotropyLabelRowBuilder(AnisotropyRowBuilder parent) {
      this.parent = parent;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new AnisotropyLabelBuilder(this));
   }
}
