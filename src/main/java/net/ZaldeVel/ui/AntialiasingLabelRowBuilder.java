/*
 * Left 50% of an antialiasing row: a horizontal panel padded 10 × resolutionScale px left and
 * right, so scale 1.5 gives "15.0px", wrapping the caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AntialiasingLabelRowBuilder extends PanelBuilder {
   /**
    * Package-private so AntialiasingLabelBuilder can climb through it.
    */
   AntialiasingRowBuilder parent;

   AntialiasingLabelRowBuilder(AntialiasingRowBuilder parent) {
      this.parent = parent;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.paddingRight(10.0F * MainApp.resolutionScale + "px");
      this.text(new AntialiasingLabelBuilder(this));
   }
}
