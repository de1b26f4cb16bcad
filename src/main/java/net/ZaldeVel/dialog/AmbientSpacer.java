/*
 * Empty panel 6 scaled pixels high that separates rows in the column. With a scale of 2 the height
 * string is "12.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AmbientSpacer extends PanelBuilder {

   private SoundColumnPanel owner;

   AmbientSpacer(final SoundColumnPanel owner) {
      super();
      this.owner = owner;
      super.childLayoutCenter();
      super.height(6.0F * MainApp.resolutionScale + "px");
   }
}
