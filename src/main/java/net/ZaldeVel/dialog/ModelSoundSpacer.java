/*
 * Empty panel 6 scaled pixels high that separates rows in the left column. With a scale of 1.5 the
 * height string is "9.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ModelSoundSpacer extends PanelBuilder {

   private SoundSettingsLeftColumn owner;

   ModelSoundSpacer(final SoundSettingsLeftColumn owner) {
      super();
      this.owner = owner;
      super.childLayoutCenter();
      super.height(6.0F * MainApp.resolutionScale + "px");
   }
}
