/*
 * Builds an empty panel with centered child layout, 16 units tall times MainApp.resolutionScale,
 * so a scale of 2 gives "32.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HelixBarTitlePanel2 extends PanelBuilder {
   private TorqueContentBuilder owner;

   HelixBarTitlePanel2(TorqueContentBuilder owner) {
      this.owner = owner;
      this.childLayoutCenter();
      this.height(16.0F * MainApp.resolutionScale + "px");
   }
}
