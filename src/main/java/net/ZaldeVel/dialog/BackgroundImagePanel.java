/*
 * Non-focusable square of 100 by 100 scaled pixels. It shows the image named by customLayout,
 * which is reached through the background panel's owner chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BackgroundImagePanel extends PanelBuilder {

   private SoundSettingsBackgroundPanel owner;

   BackgroundImagePanel(final SoundSettingsBackgroundPanel owner) {
      super();
      this.owner = owner;
      this.width(100.0F * MainApp.resolutionScale + "px");
      this.height(100.0F * MainApp.resolutionScale + "px");
      this.focusable(false);
      this.backgroundImage(owner.owner.root.owner.owner.customLayout);
   }
}
