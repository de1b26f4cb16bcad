/*
 * Empty panel 6 scaled pixels high that separates the transmitter toggle row from the rows below
 * it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TransmitterBottomSpacer extends PanelBuilder {

   private SoundColumnPanel owner;

   TransmitterBottomSpacer(final SoundColumnPanel owner) {
      super();
      this.owner = owner;
      super.childLayoutCenter();
      super.height(6.0F * MainApp.resolutionScale + "px");
   }
}
