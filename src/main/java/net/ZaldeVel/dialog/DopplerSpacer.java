/*
 * Empty panel 6 scaled pixels high that separates rows vertically in the left column.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DopplerSpacer extends PanelBuilder {

   private SoundSettingsLeftColumn owner;

   DopplerSpacer(final SoundSettingsLeftColumn owner) {
      super();
      this.owner = owner;
      super.childLayoutCenter();
      super.height(6.0F * MainApp.resolutionScale + "px");
   }
}
