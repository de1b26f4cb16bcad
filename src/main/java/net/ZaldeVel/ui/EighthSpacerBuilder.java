/*
 * Empty, centered gap in the options list, 6 × resolutionScale px tall; scale 1.5 yields "9.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class EighthSpacerBuilder extends PanelBuilder {
   private GraphicsOptionsListBuilder parent;

   EighthSpacerBuilder(GraphicsOptionsListBuilder parent) {
      this.parent = parent;
      this.childLayoutCenter();
      this.height(6.0F * MainApp.resolutionScale + "px");
   }
}
